/*
 * Finds a playable stream for one video by running several parsers at once and reporting to the
 * caller through a ParseCallback. parseVideo reads the parser list for a source id from the stored
 * home model, cancels the previous run, and then starts one BaseSourceParser per entry, all
 * sharing one wrapping callback. That callback forwards the first success, keeps every success in
 * the results list, and reports failure only after every parser has failed. The task list and the
 * dialog fields are static state shared with the retry and stop click listeners.
 */
package app.analysis;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HomeModel;
import com.video.common.db.entity.SourceUrlModel;

import app.data.context.AppContextHolder;

import app.dialog.ProgressDialog;

import app.dispatch.AnalyticsReporter;


import internal.Counter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import lazy.LazyImpl;
import lazy.LazyKt;


import app.parse.FlvcdParser;
import app.parse.SourceParser;
import app.parse.WebParser;

// 分析管理器
public final class AnalysisManager {
    /**
     * Set true once parsers are started, and set false on the shortcut where the source needs no
     * parsing.
     */
    public static boolean parsing = false;
    public static final AnalysisManager INSTANCE = new AnalysisManager();
    public static final Lazy results = LazyKt.lazy(ResultListFactory.INSTANCE);
    public static final Lazy tasks = LazyKt.lazy(TaskListFactory.INSTANCE);
	
	public static boolean dialogShowing = false;
	public static ProgressDialog dialog = null;

    /**
     * Returns the parsers of the latest run, kept in one list that TaskListFactory creates empty
     * through the lazy holder.
     */
    public final ArrayList<BaseSourceParser> getTasks() {
        return (ArrayList) ((LazyImpl) tasks).getValue();
    }

    public final ArrayList<ParseResult> getResults() {
        return (ArrayList) ((LazyImpl) results).getValue();
    }

    /**
     * Matches i against each configured source id, and the first match wins. With no match or an
     * empty parser list, str is handed back as the play URL, with an empty source name and no
     * headers.
     */
    public final void parseVideo(final Context context, int i, String str, final ParseCallback parseCallback) {
        List<SourceUrlModel.Source> list = null;
		SourceUrlModel sourceUrlModel = null;
        
		HomeModel homeModel = RoomDatabaseUtils.Companion.getInstance().getPlayRecordDao().getHomeModel();
		Iterable<SourceUrlModel> analysis = homeModel != null ? homeModel.getAnalysis() : null;
		if (analysis != null) {
            Iterator it = analysis.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (i == ((SourceUrlModel)next).getSourceId()) {
                    sourceUrlModel = (SourceUrlModel) next;
                    break;
                }
            }
        }
		if (sourceUrlModel != null) {
			list = sourceUrlModel.getAnalysisUrl();
		}
		if (list == null || list.isEmpty()) {
			Logger.e("parse -> 无需解析，直接返回...");
			parsing = false;
			parseCallback.onSuccess("", str, null);
			return;
		}

        // Results must be emptied first, because the wrapping callback treats an empty list as
        // meaning no success yet. Results left from the previous run would stop the new first
        // success from reaching the caller.
        getResults().clear();
        for (BaseSourceParser cancel : getTasks()) {
            cancel.cancel();
        }
        getTasks().clear();
        parsing = true;
		
		
		final Counter counter = new Counter();
		// One count per parser, and each success or failure takes one off. For parsers A, B and C,
		// where A fails, B succeeds and C fails, the count goes 2, 1, 0. B reaches the caller, and
		// C's failure at zero is dropped because results is not empty.
		counter.count = sourceUrlModel != null ? (sourceUrlModel.getAnalysisUrl() == null ? 0 : sourceUrlModel.getAnalysisUrl().size()) : 0;
		
		ParseCallback resultCallback = new ParseCallback() {
			@Override
			public void onSuccess(String sourceId, String str2, Map<String, String> map) {
				Logger.e("parse -> " + sourceId + "解析成功..." + str2);
				counter.count--;
				if (AnalysisManager.INSTANCE.getResults().isEmpty()) {
					Logger.e("parse -> " + sourceId + " -> 最先解析成功，直接返回前端播放...");
					parseCallback.onSuccess(sourceId, str2, map);
				} else {
					Logger.e("parse -> 备用源解析成功，直接加入缓存列表..." + str2);
				}

				final ParseResult parseResult = new ParseResult();
				parseResult.sourceName = sourceId;
				parseResult.url = str2;
				parseResult.headers = map;
				AnalysisManager.INSTANCE.getResults().add(parseResult);
				HashMap eventMap = new HashMap<>();
				eventMap.put("result", sourceId + "_成功");
				AnalyticsReporter.report(AppContextHolder.appContext, "source", eventMap, "source", " -> ", eventMap, "analysis");
			}
			
			// The caller hears of a failure only when the count reaches zero and no result is
			// stored, and it gets the name of the last source to fail.
			public void onFailure(String sourceId) {
				HashMap eventMap = new HashMap<>();
				eventMap.put("result", sourceId + "_失败");
				AnalyticsReporter.report(AppContextHolder.appContext, "source", eventMap, "source", " -> ", eventMap, "analysis");
				counter.count--;
				if (counter.count <= 0) {
					Logger.e("parse -> 所有解析都执行完成...");
					if (AnalysisManager.INSTANCE.getResults().isEmpty()) {
						Logger.e("parse -> 没有可用的源，反馈前端失败...");
						parseCallback.onFailure(sourceId);
					}
				} else {
					Logger.e("parse -> 等待其他源解析，看是否有成功解析...");
				}
			}
		};
		
        if (sourceUrlModel != null) {
			list = sourceUrlModel.getAnalysisUrl();
		}
		if (list != null) {
            for (SourceUrlModel.Source next4 : list) {
				BaseSourceParser sourceParser;
				// Id 3 picks FlvcdParser, id 4 picks WebParser, and any other id picks
				// SourceParser.
				switch (next4.getId()) {
                case 3:
                    sourceParser = new FlvcdParser();
                    break;
                case 4:
                    sourceParser = new WebParser();
                    break;
                default:
                    sourceParser = new SourceParser();
                    break;
                }
                // startParse can report a failure before it returns, so the counter may drop
                // before this parser is added to the task list.
                sourceParser.startParse(context, str, next4, resultCallback);
                getTasks().add(sourceParser);
            }
        }
		HashMap map = new HashMap<>();
		map.put("requests", 1);
		AnalyticsReporter.report(AppContextHolder.appContext, "source", map, "source", " -> ", map, "analysis");
    }

    /**
     * Does the same teardown as the start of parseVideo, but leaves the parsing flag unchanged.
     */
    public final void cancelAll() {
        getResults().clear();
        for (BaseSourceParser cancel : getTasks()) {
            cancel.cancel();
        }
        getTasks().clear();
    }
	
    public static final class ParseResult {
        public String url;
        public String sourceName;
        public Map<String, String> headers;
    }
	
    public static final class TaskListFactory extends Lambda implements Function0 {
        public static final TaskListFactory INSTANCE = new TaskListFactory();

        @Override 
        public Object invoke() {
            return new ArrayList();
        }

        public TaskListFactory() {
            super(0);
        }
    }

    public static final class ResultListFactory extends Lambda implements Function0 {
        public static final ResultListFactory INSTANCE = new ResultListFactory();

        @Override
        public Object invoke() {
            return new ArrayList();
        }

        public ResultListFactory() {
            super(0);
        }
    }
}
