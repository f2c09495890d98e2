// Replaces TXVodPlayer of the Tencent LiteAV player SDK (com.tencent.rtmp), served only as a native SDK:
// the app uses it only as a type in ITXVodPlayListener.
package com.tencent.rtmp;

public class TXVodPlayer {
}
