/*
 * Receives the album and program whenever the current program changes.
 */
package fm.qingting.play

import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean

interface PlayerListener {
    fun onProgramChanged(album: AlbumBean, program: AlbumProgramBean)
}
