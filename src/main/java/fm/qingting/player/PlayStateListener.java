/*
 * Callback interface that reports duration, progress and play-state changes as int values.
 */
package fm.qingting.player;

public interface PlayStateListener {
    void onPlayDurationChange(int duration);

    void onPlayProgressChange(int progress);

    void onPlayStateChange(int playState);

}
