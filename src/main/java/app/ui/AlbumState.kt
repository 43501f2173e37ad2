/*
 * UpdateAlbum is a singleton; ReplaceAlbum carries the media type to replace.
 */
package app.ui

/** A change of my album that the my-page screen asks for (type 1 image, 2 video). */
sealed class AlbumState {
    object UpdateAlbum : AlbumState()
    class ReplaceAlbum(val type: Int) : AlbumState()
}
