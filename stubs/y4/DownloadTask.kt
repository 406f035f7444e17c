// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.Download under the renamed name y4.DownloadTask
package y4

typealias DownloadTask = com.google.android.exoplayer2.offline.Download
