/*
 * Fills each internal journal row with the notice date shortened to its day and the notice content
 * with its HTML removed. delHTMLTag removes the markup with three regular expressions applied in
 * turn, matching case-insensitively.
 */
package com.valvidex.hiwork.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.NoticeBean;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 企业内刊列表Adapter
 */
public class InternalJournalDetailsAdapter extends BaseQuickAdapter<NoticeBean.Notices, BaseViewHolder> {

    public InternalJournalDetailsAdapter(List<NoticeBean.Notices> data) {
        super(R.layout.item_internaljournal_details_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.Notices item) {
        try {
            // The date must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the stack trace is
            // printed and tvTime is left as it was.
            helper.setText(R.id.tvTime, FreeApi_DateUtils.getStringDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getNoticeDate()), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(delHTMLTag(item.getNoticeContent()));
    }

    /**
     * 去除String中html标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed together with their contents before the general tag
        // pass. Otherwise only their tags would go and their code would stay as text. For example,
        // "<p>Hi<script>x()</script></p>" becomes "Hi".
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        String regEx_html = "<[^>]+>";

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");

        // Whitespace left around the removed tags at either end is trimmed.
        return htmlStr.trim();
    }
}
