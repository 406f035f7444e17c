// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.scheduler.Scheduler under the renamed name z4.c_2
package z4

typealias c_2 = com.google.android.exoplayer2.scheduler.Scheduler
