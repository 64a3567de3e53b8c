/*
 * Stand-in for WebRTC's MediaCodecWrapperFactory (org.webrtc, here in package org.taltania; the WebRTC
 * library of the video-call SDK is not served). Only the member MediaCodecWrapperFactoryImpl implements.
 */
package org.taltania;

import java.io.IOException;

interface MediaCodecWrapperFactory {
  MediaCodecWrapper createByCodecName(String name) throws IOException;
}
