/*
 * Stand-in for Matisse (com.zhihu.matisse), not the real library. No registry serves it, and
 * this app only reads picker results with Matisse.obtainPathResult(data) in onActivityResult
 * (request code 106: PeopleInfoActivity, NewlyActionActivity, NewSuggestActivity,
 * PublishShareActivity, ShareAreaActivity, NewlyWeekSheetActivity, CreateEnterpriseActivity,
 * CreateSaleChanceActivity), so only that was written, from those calls.
 */
package com.zhihu.matisse;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the picked files from a picker's result intent.
 * <p>
 * Contract for whatever picker screen answers request 106: put the absolute file paths of the
 * picked images/videos, in pick order, as a String ArrayList extra under
 * {@link #EXTRA_RESULT_SELECTION_PATH} and finish with RESULT_OK.
 */
public final class Matisse {

    /** Intent extra (ArrayList&lt;String&gt;) with the absolute paths of the picked files. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    /**
     * @return the picked file paths in pick order (an ArrayList); empty when the intent carries
     * none
     */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths != null ? paths : new ArrayList<String>();
    }
}
