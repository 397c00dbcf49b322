// Stand-in for the TVK video SDK's decoder parameters (none are read here).
package com.tencent.qqlive.mediaplayer.player;

public class DecoderParams {
}
