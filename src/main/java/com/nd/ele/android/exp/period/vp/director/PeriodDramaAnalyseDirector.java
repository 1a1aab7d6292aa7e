package com.nd.ele.android.exp.period.vp.director;

import com.nd.ele.android.exp.core.data.director.BaseDramaDirector;

/**
 * Director of the analysis of a periodic or online exam session: the standard loading with the
 * session's marks.
 */
public class PeriodDramaAnalyseDirector extends BaseDramaDirector {
}
