/*
 * Read-only view of a connection response: a status, the selected crypt, audio and video types
 * (each readable as its enum or as the raw int), a version, a heartbeat-support value and key
 * bytes.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TUTKConnectResponseOrBuilder extends
        MessageLiteOrBuilder {

    int getResponseStatusValue();

    TUTKConnectResponse.ResponseStatus getResponseStatus();

    int getSelectedCryptTypeValue();

    TUTKConnectResponse.CryptType getSelectedCryptType();

    int getSelectedAudioTypeValue();

    TUTKConnectResponse.AudioType getSelectedAudioType();

    int getSelectedVideoTypeValue();

    TUTKConnectResponse.VideoType getSelectedVideoType();

    int getVersion();

    int getSupportHeartbeat();

    com.google.protobuf.ByteString getAvEncryptKey();
}
