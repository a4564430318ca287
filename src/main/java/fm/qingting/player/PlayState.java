/*
 * Integer codes for player states. The annotation is kept only in source, not in class files.
 */
package fm.qingting.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayState {
    int NONE = -1;
    int LOADING = 0;
    int PLAYING = 1;
    int PAUSED = 2;
    int ERROR = 3;
    int EOF = 4;//播放结束
}
