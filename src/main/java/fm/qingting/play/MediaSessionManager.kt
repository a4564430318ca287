/*
 * Keeps one process-wide media session that lets headsets, lock screens and other controllers
 * drive playback. PlayService calls setup in its onCreate, which routes each transport callback to
 * that service's binder, and calls release in onDestroy; between those calls, updateMetadata and
 * updateState publish the current program and player status. The session field is lateinit, so any
 * method that runs before setup throws.
 */
package fm.qingting.play

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaButtonReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import fm.qingting.app.ApplinkHandler
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.player.PlayState

object MediaSessionManager {

    val TAG = javaClass.simpleName

    /**
     * Assigned only in setup, and each setup call replaces it with a new session.
     */
    lateinit var mediaSession: MediaSessionCompat

    fun setup(service: PlayService) {
        val context = service.applicationContext
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).apply {
            setClass(context, MediaButtonReceiver::class.java)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent, so media
        // button presses are delivered to MediaButtonReceiver.
        val mbrIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        mediaSession = MediaSessionCompat(service, TAG, ComponentName(context, MediaButtonReceiver::class.java), mbrIntent)
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {

            override fun onPlay() {
                service.binder.play()
            }

            override fun onPause() {
                service.binder.pause()
            }

            override fun onSkipToNext() {
                service.binder.next.invoke()
            }

            override fun onSkipToPrevious() {
                service.binder.previous.invoke()
            }

            override fun onStop() {
                service.binder.stop()
            }

            override fun onSeekTo(pos: Long) {
                // The session supplies a Long position but the binder takes an Int, so the value
                // is narrowed here.
                service.binder.seekTo(pos.toInt())
            }
        })
        mediaSession.isActive = true
    }

    fun release() {
        mediaSession.setCallback(null)
        mediaSession.release()
    }

    fun updateMetadata(album: AlbumBean, program: AlbumProgramBean) {
        // Joins the non-empty podcaster nick names with "、", so ["A", "", "B"] gives "A、B"; no
        // podcasters, or only empty names, leave the artist null.
        val artist = album.podcasters?.map { it.nick_name }?.filter { !TextUtils.isEmpty(it) }?.joinToString("、")
                ?.takeIf { !TextUtils.isEmpty(it) }
        // Multiplies by 1000 to get the milliseconds the duration key uses, so 180 becomes 180000;
        // a null duration gives 0.
        val duration = (program.duration ?: 0) * 1000L
        val builder = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, program.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        // The media URI holds a play command for this album and program, in the media_control form
        // that PlayService.handleAction reads from query parameters.
        val actionLink = ApplinkHandler.actionBuilder()
                .path("/media_control")
                .appendQueryParameter("cmd", PlayService.PLAY)
                .appendQueryParameter("channelId", album.id?.toString())
                .appendQueryParameter("programId", program.id?.toString())
                .build()
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, actionLink.toString())
        mediaSession.setMetadata(builder.build())
    }

    @SuppressLint("SwitchIntDef")
    fun updateState(status: Int, position: Int) {
        // Maps the player's status codes onto media session playback states
        val state = when (status) {
            PlayState.LOADING -> PlaybackStateCompat.STATE_BUFFERING
            PlayState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            PlayState.ERROR -> PlaybackStateCompat.STATE_ERROR
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        // Every state offers the same play, pause and skip actions, and the playback speed is
        // fixed at 1.
        mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, position.toLong(), 1F)
                .build()
        )
    }
}
