/*
 * Carries an error as a protobuf-lite message with two UTF-8 strings: a code as field 1 and a
 * description as field 2. Callers cannot change an instance, because the field setters are private
 * and the nested Builder calls copyOnWrite() before each change. Every static parseFrom overload
 * passes DEFAULT_INSTANCE to the library, which creates a new instance through dynamicMethod and
 * fills it in the MERGE_FROM_STREAM case. writeTo and getSerializedSize skip empty strings, so on
 * the wire an empty field cannot be told apart from an absent one.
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
 * Protobuf type {@code BravoFenAPIProtobufError}
 */
public  final class BravoFenAPIProtobufError extends
        GeneratedMessageLite<BravoFenAPIProtobufError, BravoFenAPIProtobufError.Builder> implements
        BravoFenAPIProtobufErrorOrBuilder {
  /**
   * Both fields start as the empty string, not null, because writeTo, getSerializedSize and the
   * VISIT case call isEmpty() on them without a null check.
   */
  private BravoFenAPIProtobufError() {
    errorCode_ = "";
    errorDescription_ = "";
  }
  /**
   * With wire type 2 (length-delimited), field number 1 gives the tag 10 that MERGE_FROM_STREAM
   * matches: 1 << 3 | 2 = 10.
   */
  public static final int ERROR_CODE_FIELD_NUMBER = 1;
  /**
   * Never null: the constructor sets it to the empty string, and both setters reject null.
   */
  private String errorCode_;
  /**
   * <code>optional string errorCode = 1;</code>
   */
  public String getErrorCode() {
    return errorCode_;
  }
  /**
   * <code>optional string errorCode = 1;</code>
   */
  public ByteString
      getErrorCodeBytes() {
    // Encodes a new ByteString from the String on each call, so repeated calls repeat the UTF-8
    // encoding.
    return ByteString.copyFromUtf8(errorCode_);
  }
  /**
   * <code>optional string errorCode = 1;</code>
   */
  private void setErrorCode(
      String value) {
    // Rejecting null here keeps the field non-null; outside code reaches this method only through
    // Builder.setErrorCode.
    if (value == null) {
      throw new NullPointerException();
    }
    
    errorCode_ = value;
  }
  /**
   * <code>optional string errorCode = 1;</code>
   */
  private void clearErrorCode() {
    
    // Takes the empty string from the default instance, so after clearing, the field is again left
    // out of writeTo.
    errorCode_ = getDefaultInstance().getErrorCode();
  }
  /**
   * <code>optional string errorCode = 1;</code>
   */
  private void setErrorCodeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Throws if the bytes are not valid UTF-8, so the field never holds text that
    // readStringRequireUtf8 would refuse when the message is parsed back.
    checkByteStringIsUtf8(value);
    
    errorCode_ = value.toStringUtf8();
  }

  /**
   * Field number 2 gives tag 18 in MERGE_FROM_STREAM: 2 << 3 | 2 = 18.
   */
  public static final int ERROR_DESCRIPTION_FIELD_NUMBER = 2;
  private String errorDescription_;
  /**
   * <code>optional string errorDescription = 2;</code>
   */
  public String getErrorDescription() {
    return errorDescription_;
  }
  /**
   * <code>optional string errorDescription = 2;</code>
   */
  public ByteString
      getErrorDescriptionBytes() {
    return ByteString.copyFromUtf8(errorDescription_);
  }
  /**
   * <code>optional string errorDescription = 2;</code>
   */
  private void setErrorDescription(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    errorDescription_ = value;
  }
  /**
   * <code>optional string errorDescription = 2;</code>
   */
  private void clearErrorDescription() {
    
    errorDescription_ = getDefaultInstance().getErrorDescription();
  }
  /**
   * <code>optional string errorDescription = 2;</code>
   */
  private void setErrorDescriptionBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    errorDescription_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty strings are not written at all, so a message with both fields empty serializes to zero
    // bytes.
    if (!errorCode_.isEmpty()) {
      output.writeString(1, getErrorCode());
    }
    if (!errorDescription_.isEmpty()) {
      output.writeString(2, getErrorDescription());
    }
  }

  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; any other value is returned from the
    // cache without recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!errorCode_.isEmpty()) {
      // Tag byte, varint length, then the UTF-8 bytes: for errorCode "E1" this adds 1 + 1 + 2 = 4.
      size += CodedOutputStream
        .computeStringSize(1, getErrorCode());
    }
    if (!errorDescription_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getErrorDescription());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * DEFAULT_INSTANCE tells the library which type to create; the same holds for every overload
   * below, which differ only in the input source.
   */
  public static BravoFenAPIProtobufError parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BravoFenAPIProtobufError parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BravoFenAPIProtobufError parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BravoFenAPIProtobufError parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BravoFenAPIProtobufError parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BravoFenAPIProtobufError parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can sit
   * one after another on the same stream.
   */
  public static BravoFenAPIProtobufError parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BravoFenAPIProtobufError parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BravoFenAPIProtobufError parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BravoFenAPIProtobufError parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts on the shared default instance; its first setter call copies it before
    // writing, so the default stays empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BravoFenAPIProtobufError prototype) {
    // Merges prototype into a fresh builder through the VISIT case, so only the non-empty fields
    // of prototype are carried over.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code BravoFenAPIProtobufError}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BravoFenAPIProtobufError, Builder> implements
      BravoFenAPIProtobufErrorOrBuilder {
    // Construct using com.bravofen.dunmi.proto.BravoFenAPIProtobufError.newBuilder()
    private Builder() {
      // The builder's instance starts as the immutable default and is copied on the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string errorCode = 1;</code>
     */
    public String getErrorCode() {
      return instance.getErrorCode();
    }
    /**
     * <code>optional string errorCode = 1;</code>
     */
    public ByteString
        getErrorCodeBytes() {
      return instance.getErrorCodeBytes();
    }
    /**
     * <code>optional string errorCode = 1;</code>
     */
    public Builder setErrorCode(
        String value) {
      // copyOnWrite() must run before the write, so that an instance already returned by build(),
      // or the shared default, is not changed in place.
      copyOnWrite();
      instance.setErrorCode(value);
      return this;
    }
    /**
     * <code>optional string errorCode = 1;</code>
     */
    public Builder clearErrorCode() {
      copyOnWrite();
      instance.clearErrorCode();
      return this;
    }
    /**
     * <code>optional string errorCode = 1;</code>
     */
    public Builder setErrorCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setErrorCodeBytes(value);
      return this;
    }

    /**
     * <code>optional string errorDescription = 2;</code>
     */
    public String getErrorDescription() {
      return instance.getErrorDescription();
    }
    /**
     * <code>optional string errorDescription = 2;</code>
     */
    public ByteString
        getErrorDescriptionBytes() {
      return instance.getErrorDescriptionBytes();
    }
    /**
     * <code>optional string errorDescription = 2;</code>
     */
    public Builder setErrorDescription(
        String value) {
      copyOnWrite();
      instance.setErrorDescription(value);
      return this;
    }
    /**
     * <code>optional string errorDescription = 2;</code>
     */
    public Builder clearErrorDescription() {
      copyOnWrite();
      instance.clearErrorDescription();
      return this;
    }
    /**
     * <code>optional string errorDescription = 2;</code>
     */
    public Builder setErrorDescriptionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setErrorDescriptionBytes(value);
      return this;
    }
  }
  /**
   * The protobuf-lite base class calls this method for all type-specific work, chosen by method;
   * an unhandled value ends in UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BravoFenAPIProtobufError();
      }
      // No field is required, so there is nothing to check; a non-null result is returned.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Both fields are immutable Strings, so freezing needs no extra work.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        BravoFenAPIProtobufError other = (BravoFenAPIProtobufError) arg1;
        // With the merge visitor, other's value replaces this one only when other's string is
        // non-empty; an empty string counts as unset.
        errorCode_ = visitor.visitString(!errorCode_.isEmpty(), errorCode_,
            !other.errorCode_.isEmpty(), other.errorCode_);
        errorDescription_ = visitor.visitString(!errorDescription_.isEmpty(), errorDescription_,
            !other.errorDescription_.isEmpty(), other.errorDescription_);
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
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and not kept; skipField returns false on an end-group
                // tag, which also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // If field 1 appears more than once, each read overwrites the previous one, so the
              // last value wins.
              case 10: {
                // Invalid UTF-8 raises InvalidProtocolBufferException, which is handled below.
                String s = input.readStringRequireUtf8();

                errorCode_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                errorDescription_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the exception is wrapped with the
            // partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is first turned into InvalidProtocolBufferException, so callers
            // unwrap a single exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Reached directly, and also by falling through from MERGE_FROM_STREAM once its loop ends,
      // so a stream merge returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: because PARSER is volatile, the second check inside the lock
        // stops two threads from each building a parser.
        if (PARSER == null) {
          synchronized (BravoFenAPIProtobufError.class) {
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


  /**
   * Every builder, parse and clear method starts from this shared instance.
   */
  private static final BravoFenAPIProtobufError DEFAULT_INSTANCE;
  static {

    DEFAULT_INSTANCE = new BravoFenAPIProtobufError();
    // Frozen before any use, so code holding the default can rely on its fields staying empty.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BravoFenAPIProtobufError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BravoFenAPIProtobufError> PARSER;

  public static Parser<BravoFenAPIProtobufError> parser() {
    // Goes through dynamicMethod(GET_PARSER), which builds the shared parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
