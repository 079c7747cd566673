/*
 * A protobuf-lite message holding two UTF-8 strings, base as field 1 and replace as field 2.
 * Outside code sets them only through the nested Builder, which copies its instance before
 * writing, so messages that have been built or shared stay unchanged. Parsing enters through
 * static parseFrom overloads that pass DEFAULT_INSTANCE to the library, and the library fills a
 * fresh instance in dynamicMethod's MERGE_FROM_STREAM case. Serialization leaves out empty
 * strings, so an empty value and a missing one look the same.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code GetQRCodeRegexResponse}
 */
public  final class GetQRCodeRegexResponse extends
        GeneratedMessageLite<GetQRCodeRegexResponse, GetQRCodeRegexResponse.Builder> implements
        GetQRCodeRegexResponseOrBuilder {
  /**
   * Non-null empty defaults; the isEmpty() calls in serialization and merging depend on the fields
   * never being null.
   */
  private GetQRCodeRegexResponse() {
    base_ = "";
    replace_ = "";
  }
  /**
   * Field 1 with length-delimited wire type gives the parsed tag 10.
   */
  public static final int BASE_FIELD_NUMBER = 1;
  /**
   * Never null: set to the empty string at construction and guarded by both setters.
   */
  private String base_;
  /**
   * <code>optional string base = 1;</code>
   */
  public String getBase() {
    return base_;
  }
  /**
   * <code>optional string base = 1;</code>
   */
  public ByteString
      getBaseBytes() {
    // Builds a new UTF-8 ByteString from base_ each time it is called.
    return ByteString.copyFromUtf8(base_);
  }
  /**
   * <code>optional string base = 1;</code>
   */
  private void setBase(
      String value) {
    // The null check keeps base_ non-null; Builder.setBase is the only outside path here.
    if (value == null) {
      throw new NullPointerException();
    }

    base_ = value;
  }
  /**
   * <code>optional string base = 1;</code>
   */
  private void clearBase() {

    // Copies the empty string from the default instance, so a cleared base is not serialized.
    base_ = getDefaultInstance().getBase();
  }
  /**
   * <code>optional string base = 1;</code>
   */
  private void setBaseBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 throw here instead of producing a message that would fail to
    // parse.
    checkByteStringIsUtf8(value);

    base_ = value.toStringUtf8();
  }

  /**
   * Field 2 parses as tag 18, since 2 << 3 | 2 = 18.
   */
  public static final int REPLACE_FIELD_NUMBER = 2;
  private String replace_;
  /**
   * <code>optional string replace = 2;</code>
   */
  public String getReplace() {
    return replace_;
  }
  /**
   * <code>optional string replace = 2;</code>
   */
  public ByteString
      getReplaceBytes() {
    return ByteString.copyFromUtf8(replace_);
  }
  /**
   * <code>optional string replace = 2;</code>
   */
  private void setReplace(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    replace_ = value;
  }
  /**
   * <code>optional string replace = 2;</code>
   */
  private void clearReplace() {

    replace_ = getDefaultInstance().getReplace();
  }
  /**
   * <code>optional string replace = 2;</code>
   */
  private void setReplaceBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    replace_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
          throws IOException {
    // Skipping empty strings means a message with only base set writes just field 1.
    if (!base_.isEmpty()) {
      output.writeString(1, getBase());
    }
    if (!replace_.isEmpty()) {
      output.writeString(2, getReplace());
    }
  }

  public int getSerializedSize() {
    // -1 marks the size as not yet computed; after the first call, the stored value is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!base_.isEmpty()) {
      // For base "ab" this adds 1 tag byte + 1 length byte + 2 data bytes = 4; with replace empty,
      // the total stays 4.
      size += CodedOutputStream
              .computeStringSize(1, getBase());
    }
    if (!replace_.isEmpty()) {
      size += CodedOutputStream
              .computeStringSize(2, getReplace());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * DEFAULT_INSTANCE selects the type; each overload below differs only in where the bytes come
   * from.
   */
  public static GetQRCodeRegexResponse parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetQRCodeRegexResponse parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetQRCodeRegexResponse parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetQRCodeRegexResponse parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetQRCodeRegexResponse parseFrom(InputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetQRCodeRegexResponse parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length before the message body and reads no further than that length.
   */
  public static GetQRCodeRegexResponse parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetQRCodeRegexResponse parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetQRCodeRegexResponse parseFrom(CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetQRCodeRegexResponse parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts on the shared default; the first setter copies it, so the default is never written.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetQRCodeRegexResponse prototype) {
    // Merges prototype into a fresh builder via VISIT, so only its non-empty fields are taken.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code GetQRCodeRegexResponse}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  GetQRCodeRegexResponse, Builder> implements
          GetQRCodeRegexResponseOrBuilder {
    // Construct using com.bravofen.dunmi.proto.GetQRCodeRegexResponse.newBuilder()
    private Builder() {
      // The instance begins as the immutable default and is copied when first changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string base = 1;</code>
     */
    public String getBase() {
      return instance.getBase();
    }
    /**
     * <code>optional string base = 1;</code>
     */
    public ByteString
    getBaseBytes() {
      return instance.getBaseBytes();
    }
    /**
     * <code>optional string base = 1;</code>
     */
    public Builder setBase(
            String value) {
      // Must run before the write so that a message already built from this builder keeps its old
      // values.
      copyOnWrite();
      instance.setBase(value);
      return this;
    }
    /**
     * <code>optional string base = 1;</code>
     */
    public Builder clearBase() {
      copyOnWrite();
      instance.clearBase();
      return this;
    }
    /**
     * <code>optional string base = 1;</code>
     */
    public Builder setBaseBytes(
            ByteString value) {
      copyOnWrite();
      instance.setBaseBytes(value);
      return this;
    }

    /**
     * <code>optional string replace = 2;</code>
     */
    public String getReplace() {
      return instance.getReplace();
    }
    /**
     * <code>optional string replace = 2;</code>
     */
    public ByteString
    getReplaceBytes() {
      return instance.getReplaceBytes();
    }
    /**
     * <code>optional string replace = 2;</code>
     */
    public Builder setReplace(
            String value) {
      copyOnWrite();
      instance.setReplace(value);
      return this;
    }
    /**
     * <code>optional string replace = 2;</code>
     */
    public Builder clearReplace() {
      copyOnWrite();
      instance.clearReplace();
      return this;
    }
    /**
     * <code>optional string replace = 2;</code>
     */
    public Builder setReplaceBytes(
            ByteString value) {
      copyOnWrite();
      instance.setReplaceBytes(value);
      return this;
    }
  }
  /**
   * Called by the protobuf-lite base class with the operation to perform; values with no case end
   * in UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetQRCodeRegexResponse();
      }
      // There are no required fields to check, so a non-null result is returned.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // String fields are already immutable, so nothing more has to be frozen.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        GetQRCodeRegexResponse other = (GetQRCodeRegexResponse) arg1;
        // Under the merge visitor, a non-empty string in other wins; otherwise this message's
        // value is kept.
        base_ = visitor.visitString(!base_.isEmpty(), base_,
                !other.base_.isEmpty(), other.base_);
        replace_ = visitor.visitString(!replace_.isEmpty(), replace_,
                !other.replace_.isEmpty(), other.replace_);
        GeneratedMessageLite.MergeFromVisitor
                mergeVisitor = GeneratedMessageLite.MergeFromVisitor
                .INSTANCE;

        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag of 0 signals end of input and stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognized tags are skipped and discarded; a false result from skipField, as
                // on an end-group tag, stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is base; a repeated occurrence overwrites the earlier value, so the last
              // one read is kept.
              case 10: {
                String s = input.readStringRequireUtf8();

                base_ = s;
                break;
              }
              case 18: {
                // Tag 18 is replace; invalid UTF-8 here throws InvalidProtocolBufferException.
                String s = input.readStringRequireUtf8();

                replace_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped in RuntimeException because dynamicMethod declares no checked exceptions;
            // the partly read message is attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other IO failures become InvalidProtocolBufferException first, so callers see a
            // single exception type.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM falls through into this case once its loop ends, so stream merging also
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile; checking it again under the class lock means only one parser is
        // created, even when several threads race.
        if (PARSER == null) {
          synchronized (GetQRCodeRegexResponse.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final GetQRCodeRegexResponse DEFAULT_INSTANCE;
  static {

    // Created once in the static initializer and made immutable before any builder or parser can
    // use it.
    DEFAULT_INSTANCE = new GetQRCodeRegexResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GetQRCodeRegexResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GetQRCodeRegexResponse> PARSER;

  public static Parser<GetQRCodeRegexResponse> parser() {
    // Resolved through dynamicMethod(GET_PARSER), which lazily creates the single shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
