// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.scheduler.Scheduler under the renamed name z4.DownloadScheduler
package z4

typealias DownloadScheduler = com.google.android.exoplayer2.scheduler.Scheduler
