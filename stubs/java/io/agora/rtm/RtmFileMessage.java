/** Stand-in for Agora RTM 1.x (not served; signalling server not rebuilt): type only, no message ever arrives. */
package io.agora.rtm;

public class RtmFileMessage {
}
