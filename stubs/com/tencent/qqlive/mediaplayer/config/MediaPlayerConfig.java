// Stand-in for the TVK video SDK's player settings (normally sent by its config server): on a
// decoder error the codec is stopped and released; the input buffer size is left to the codec; no
// download proxy is used (so no proxy retries are counted).
package com.tencent.qqlive.mediaplayer.config;

public class MediaPlayerConfig {

    public static class PlayerConfig {
        public static boolean is_need_stop_on_dec_err = true;
        public static boolean is_need_release_mcodec_on_dec_err = true;
        public static boolean mediacodec_set_input_buffer_size = false;
        public static boolean use_proxy = false;
        public static int use_proxy_max_retry = 0;
    }
}
