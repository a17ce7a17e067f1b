/*
 * Requests long-term audio focus for the music stream through the system audio service, using the
 * app context from the utility library.
 */
package unnamed;

import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

public class AudioFocusHelper {

    /**
     * The listener passed in is empty, so later focus changes cause no action here.
     */
    public static void requestFocus() {
            AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(StringDecryptor.decrypt(""));  //获取音频管理器
            // 第二个参数是音频流类型（音乐流）
            // AudioManager.AUDIOFOCUS_GAIN 要长时间播放音频，但是事先不知道什么时候需要释放焦点，保持播放音乐等长时间焦点
            audioManager.requestAudioFocus(focusChange -> {
            }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
}
