/*
 * Pulls the author, title and video link out of shared text and packs them into a
 * RecommendVideosEntity. parseVideo runs parseAuthor and parseLink first, then parseTitle, which
 * needs the link because the title ends where the link begins. Failures come back as placeholder
 * text, not null. It also offers span highlighting and JSON-array-to-List conversion.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.entity.RecommendVideosEntity;

import java.util.Arrays;
import java.util.List;

/**
 * 视频信息解析工具类 - 用于解析分享文本中的视频标题、作者和链接
 */
public abstract class VideoParser {
    
    /**
     * 解析作者信息
     */
    public static String parseAuthor(String title) {
        // The author is the text between the first 【 and the first 的作品】, so "【小明的作品】..." yields
        // "小明".
        int start = title.indexOf("【");      // 第一个【
        int end = title.indexOf("的作品】");    // 第一个 "的作品】"
        
        if (start != -1 && end != -1 && start < end) {
            return title.substring(start + 1, end).trim();
        }
        return "未找到作者";
    }
    
    /**
     * 解析标题信息
     */
    public static String parseTitle(String title, String author, String link) {
        int start = title.indexOf("的作品】");
        if (start == -1) {
            return "未找到标题";
        } else {
            start += 4; // "的作品】" 长度为 4
        }
        
        // The title runs from just past 的作品】 up to the first place the link text appears.
        int end = title.indexOf(link);
        if (end == -1) {
            return "未找到标题";
        }
        
        // 确保 start 不大于 end
        if (start < end) {
            return title.substring(start, end).trim();
        } else {
            return "未找到标题";
        }
    }
    
    /**
     * 解析链接信息
     */
    public static String parseLink(String title) {
        int start = title.indexOf("https://");
        if (start == -1) {
            // Empty, not a placeholder text: callers take an empty link as "no video link found".
            return "";
        }
        
        int end = title.indexOf(" ", start);
        if (end == -1) {
            end = title.length();
        }
        
        return title.substring(start, end).trim();
    }
    
    /**
     * 解析完整的视频信息
     */
    public static RecommendVideosEntity parseVideo(String title) {
        String author = parseAuthor(title);
        String link = parseLink(title);
        String videoTitle = parseTitle(title, author, link);
        
        System.out.println("作者：" + author);
        System.out.println("标题：" + videoTitle);
        System.out.println("链接：" + link);
        
        return new RecommendVideosEntity(author, videoTitle, link);
    }
    
    /**
     * 高亮文本中的特定部分
     */
    public static SpannableStringBuilder highlightText(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span is set only when 0 <= start < end <= length; otherwise the text comes back
        // unstyled.
        if (start >= 0 && end > start && end <= text.length()) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /* Json 数组转List */
    public static List fromJsonList(String json, Class cls) {
        // The result is cast to Object[], so cls must be an array class such as Foo[].class.
        return Arrays.asList((Object[]) new Gson().fromJson(json, cls));
    }
}
