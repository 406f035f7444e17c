/*
 * Orders download rows by ascending episode index using Kotlin's compareValues;
 * DownloadPlayerActivity sorts its rows with it before playback.
 */
package com.video;

import com.video.common.db.entity.DownloadEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EpisodeIndexComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      DownloadEntity firstEntity = (DownloadEntity)first;
      DownloadEntity secondEntity = (DownloadEntity)second;
      return ComparisonsKt.compareValues(firstEntity.getEpisodeIndex(), secondEntity.getEpisodeIndex());
   }
}
