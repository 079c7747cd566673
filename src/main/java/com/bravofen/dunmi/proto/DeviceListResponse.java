/*
 * Holds a protobuf message with one repeated field of Device messages and converts it to and from
 * the wire format. Getters read the internal ProtobufList directly. The nested Builder changes it
 * through copyOnWrite and the message's private list methods, most of which first call
 * ensureDeviceIsMutable, because the list may be the library's empty list or one frozen by
 * MAKE_IMMUTABLE. writeTo and getSerializedSize walk the list in order. The MERGE_FROM_STREAM case
 * of dynamicMethod appends one Device for each field-1 entry it reads.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.List;

public  final class DeviceListResponse extends
        GeneratedMessageLite<DeviceListResponse,
            DeviceListResponse.Builder> implements
        DeviceListResponseOrBuilder {
    private DeviceListResponse() {
        // Starts with the library's empty list; ensureDeviceIsMutable and the parse loop swap in a
        // mutable copy if it is not modifiable before the first change.
        device_ = emptyProtobufList();
    }
    public static final int DEVICE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Device> device_;
    /**
     * <code>repeated .Device device = 1;</code>
     */
    @Override
    public List<Device> getDeviceList() {
        // Returns the internal list itself; on a built message MAKE_IMMUTABLE has frozen it, and
        // the Builder wraps it in an unmodifiable view before handing it out.
        return device_;
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    public List<? extends DeviceOrBuilder>
    getDeviceOrBuilderList() {
        return device_;
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    @Override
    public int getDeviceCount() {
        return device_.size();
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    @Override
    public Device getDevice(int index) {
        // Follows List.get, so an index outside 0..getDeviceCount()-1 throws
        // IndexOutOfBoundsException.
        return device_.get(index);
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    public DeviceOrBuilder getDeviceOrBuilder(
            int index) {
        return device_.get(index);
    }
    /**
     * The list can be frozen or held by another message, so any in-place change first swaps in a
     * mutable copy and leaves the old list untouched.
     */
    private void ensureDeviceIsMutable() {
        if (!device_.isModifiable()) {
            device_ =
                    GeneratedMessageLite.mutableCopy(device_);
        }
    }

    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void setDevice(
            int index, Device value) {
        // Null elements are rejected before the list is touched; the Builder-taking overloads
        // store builderForValue.build() instead.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDeviceIsMutable();
        device_.set(index, value);
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void setDevice(
            int index, Device.Builder builderForValue) {
        ensureDeviceIsMutable();
        // Stores the built message, so later changes to builderForValue do not alter the element
        // already in the list.
        device_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void addDevice(Device value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDeviceIsMutable();
        device_.add(value);
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void addDevice(
            int index, Device value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureDeviceIsMutable();
        // Inserts at index and shifts later elements up; index may equal the count to append, and
        // anything outside 0..count throws.
        device_.add(index, value);
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void addDevice(
            Device.Builder builderForValue) {
        ensureDeviceIsMutable();
        device_.add(builderForValue.build());
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void addDevice(
            int index, Device.Builder builderForValue) {
        ensureDeviceIsMutable();
        device_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void addAllDevice(
            Iterable<? extends Device> values) {
        ensureDeviceIsMutable();
        // AbstractMessageLite.addAll appends each element of values to the now-mutable list in
        // iteration order.
        AbstractMessageLite.addAll(
                values, device_);
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void clearDevice() {
        // Swaps in the empty list instead of clearing in place, so a list still held by another
        // message is not emptied.
        device_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Device device = 1;</code>
     */
    private void removeDevice(int index) {
        ensureDeviceIsMutable();
        // Removing shifts later elements down by one; an index outside 0..count-1 throws.
        device_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Each Device is written as its own field-1 entry in list order, so an empty list produces
        // no bytes and a reader rebuilds the same order.
        for (int i = 0; i < device_.size(); i++) {
            output.writeMessage(1, device_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call computes the size; later calls
        // return the cached value, which assumes the list no longer changes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each entry costs a tag byte, a varint length and the device's own size: a 40-byte device
        // adds 1 + 1 + 40 = 42, so two such devices give 84.
        for (int i = 0; i < device_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, device_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the type to build;
     * malformed input surfaces as InvalidProtocolBufferException.
     */
    public static DeviceListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DeviceListResponse parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DeviceListResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceListResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DeviceListResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceListResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceListResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceListResponse parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DeviceListResponse parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceListResponse prototype) {
        // Starts from the empty default and merges the prototype in, so the builder begins with
        // the prototype's devices in the same order.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code DeviceListResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DeviceListResponse, Builder> implements
            DeviceListResponseOrBuilder {
        // Construct using DeviceListResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .Device device = 1;</code>
         */
        @Override
        public List<Device> getDeviceList() {
            // The unmodifiable view keeps callers from changing the builder's working list without
            // going through copyOnWrite.
            return Collections.unmodifiableList(
                    instance.getDeviceList());
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        @Override
        public int getDeviceCount() {
            return instance.getDeviceCount();
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        @Override
        public Device getDevice(int index) {
            return instance.getDevice(index);
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder setDevice(
                int index, Device value) {
            // copyOnWrite runs before each list change so a message already returned by build()
            // keeps its devices; the private method then does the null check and the write.
            copyOnWrite();
            instance.setDevice(index, value);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder setDevice(
                int index, Device.Builder builderForValue) {
            copyOnWrite();
            instance.setDevice(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder addDevice(Device value) {
            copyOnWrite();
            instance.addDevice(value);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder addDevice(
                int index, Device value) {
            copyOnWrite();
            instance.addDevice(index, value);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder addDevice(
                Device.Builder builderForValue) {
            copyOnWrite();
            instance.addDevice(builderForValue);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder addDevice(
                int index, Device.Builder builderForValue) {
            copyOnWrite();
            instance.addDevice(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder addAllDevice(
                Iterable<? extends Device> values) {
            copyOnWrite();
            instance.addAllDevice(values);
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder clearDevice() {
            copyOnWrite();
            instance.clearDevice();
            return this;
        }
        /**
         * <code>repeated .Device device = 1;</code>
         */
        public Builder removeDevice(int index) {
            copyOnWrite();
            instance.removeDevice(index);
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceListResponse();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list so a built message cannot be changed through getDeviceList;
                // later edits go through ensureDeviceIsMutable's copy.
                device_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DeviceListResponse other = (DeviceListResponse) arg1;
                // visitList combines both lists; with the library's merge visitor the other
                // message's devices are appended after this one's.
                device_= visitor.visitList(device_, other.device_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            switch (tag) {
                                // 10 = 1 << 3 | 2: field 1, length-delimited; each occurrence
                                // holds one Device, parsed by Device.parser() with the same
                                // extension registry and appended, so repeated entries build up in
                                // stream order.
                                case 10: {
                                    // The list may still be the frozen empty list from the
                                    // constructor, so it is copied before the first add.
                                    if (!device_.isModifiable()) {
                                        device_ =
                                                GeneratedMessageLite.mutableCopy(device_);
                                    }
                                    device_.add(
                                            input.readMessage(Device.parser(), extensionRegistry));
                                    break;
                                }
                                default: {
                                    // Unknown field numbers or wire types are skipped rather than
                                    // kept; skipField returns false on an end-group tag, which
                                    // ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures are
                        // rethrown unchecked with the partly filled message, including any devices
                        // already appended, attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to here once its loop ends, so that case also
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: the unlocked read avoids the lock
                // after the first call, and the locked recheck creates a single parser when
                // threads race.
                if (PARSER == null) {    synchronized (DeviceListResponse.class) {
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
     * One shared default is the prototype for every parseFrom and newBuilder; the static block
     * freezes it, including its empty list, before use.
     */
    private static final DeviceListResponse DEFAULT_INSTANCE = new DeviceListResponse();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceListResponse> PARSER;

    public static com.google.protobuf.Parser<DeviceListResponse> parser() {
        // getParserForType goes through dynamicMethod's GET_PARSER case, so the parser is built
        // lazily on the first call and then reused.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
