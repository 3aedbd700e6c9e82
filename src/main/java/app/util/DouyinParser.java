/*
 * Fetches a short-video share page and turns its embedded router JSON into a DouyinSearchResp.
 * parseDouyinShare drives the flow: fetchHtml downloads the page with the shared client and
 * headers, and extractRouterData cuts the JSON out of the script assigning window._ROUTER_DATA.
 * org.json and Gson then read the first item's title, author, cover, play URL and counters.
 * Failures reach the caller as exceptions.
 */
package app.util;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DouyinParser {
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * The User-Agent is read from SpUtils under RequestUserAgent once, at class initialisation,
     * with the long browser string as default. A value stored later does not change these headers.
     */
    public static final Headers defaultHeaders = new Headers.Builder()
            .add("User-Agent", (String) SpUtils.get("RequestUserAgent", "Mozilla/5.0 (Linux; Android 10; IN2010 Build/QKQ1.191222.002; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/121.0.6167.71 MQQBrowser/6.2 TBS/047903 Mobile Safari/537.36 V1_AND_SQ_9.2.5_11142_YYB_D QQ/9.2.5.28755 NetType/WIFI WebP/0.3.0 AppId/537306618 Pixel/1080 StatusBarHeight/104 SimpleUISwitch/0 QQTheme/1000 StudyMode/0 CurrentMode/0 CurrentFontScale/1.0 GlobalDensityScale/1.0285715 AllowLandscape/false InMagicWin/0"))
            .build();

    // 提取window._ROUTER_DATA内容
    public static String extractRouterData(String html) {
        // DOTALL lets the lazy group span line breaks, and the group stops at the first </script>
        // after the assignment. Null means no such script was found.
        Pattern pattern = Pattern.compile("window\\._ROUTER_DATA\\s*=\\s*(.*?)</script>", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(html);
        if (matcher.find()) {
            return matcher.group(1).trim(); // 提取=后 and </script>前的JSON字符串
        }
        return null;
    }

    // 请求HTML
    public static String fetchHtml(String url) throws IOException {
        // execute() is synchronous, so callers must stay off the main thread, where Android
        // rejects network calls. try-with-resources closes the response, and a non-2xx status
        // becomes an IOException carrying the code.
        Request request = new Request.Builder().url(url).headers(defaultHeaders).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("请求失败：" + response.code());
            }
            return response.body().string();
        }
    }

    // 从JSON中提取视频核心信息
    public static DouyinSearchResp parseDouyinShare(String douyinUrl) throws Exception {
        // 1. 获取HTML
        String html = fetchHtml(douyinUrl);
        // 2. 提取Router Data的JSON字符串
        String jsonStr = extractRouterData(html);
        // getRequestUserAgent is called before throwing, but its result is not used here, and
        // defaultHeaders keep the value read at class load.
        if (jsonStr == null || jsonStr.isEmpty()) {
            NetServer.getInstance().getRequestUserAgent();
            throw new Exception("从HTML中解析视频信息失败");
        }

        // 3. 解析JSON，提取视频数据
        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject loaderData = jsonObject.optJSONObject("loaderData");
        Logger.logInfo("parseShareUrl", jsonObject.toString());
        JSONObject videoRes = null;

        // 检查 video 类型的键路径
        if (loaderData.has("video_(id)/page")) {
            videoRes = loaderData.optJSONObject("video_(id)/page").optJSONObject("videoInfoRes");
        }
        // 检查 note 类型的键路径
        else if (loaderData.has("note_(id)/page")) {
            videoRes = loaderData.optJSONObject("note_(id)/page").optJSONObject("videoInfoRes");
        }

        if (videoRes == null) {
            throw new Exception("无法从JSON中解析视频/图集信息");
        }

        // 4. 提取item_list中的第一项（视频/图集通常在item_list[0]）
        JSONArray itemList = videoRes.optJSONArray("item_list");
        if (itemList == null || itemList.length() == 0) {
            throw new Exception("未找到视频核心信息");
        }
        // Only the first item is read. Each nested object below is dereferenced without a check,
        // so author.avatar_thumb, video.cover, video.play_addr and statistics must all be present,
        // or the method ends with an exception.
        JSONObject item = itemList.optJSONObject(0);
        String title = item.optString("desc");

        // 提取作者头像和昵称
        JSONObject author = item.optJSONObject("author");
        JSONObject avatarThumb = author.optJSONObject("avatar_thumb");
        JSONArray coverUrls = avatarThumb.optJSONArray("url_list");
        String thumb = coverUrls.optString(0);
        String nickname = author.optString("nickname");

        // 提取视频封面
        JSONObject video = item.optJSONObject("video");
        JSONObject videoThumb = video.optJSONObject("cover");
        JSONArray videoCoverUrls = videoThumb.optJSONArray("url_list");
        String cover = videoCoverUrls.optString(0);

        // 提取视频互动数据
        JSONObject statistics = item.optJSONObject("statistics");
        Gson gson = new Gson();
        DouyinSearchResp.Statistics videoData = gson.fromJson(statistics.toString(), DouyinSearchResp.Statistics.class);

        // 提取视频地址
        JSONObject play_addr = video.optJSONObject("play_addr");
        JSONArray urlList = play_addr.optJSONArray("url_list");
        // String.replace swaps every playwm for play in the first play URL, so a path segment
        // /playwm/ becomes /play/.
        String videoUrl = urlList.optString(0).replace("playwm", "play");
        Logger.logDebug("XXXXXXXXXXXXXXX", "videoUrl:" + videoUrl);

        DouyinSearchResp videoInfo = new DouyinSearchResp();
        videoInfo.setTitle(title);
        videoInfo.setAvatar(thumb);
        videoInfo.setCover(cover);
        videoInfo.setVideoUrl(videoUrl);
        videoInfo.setNickname(nickname);
        videoInfo.setStatistics(videoData);
        Logger.logObject("XXXXXXXXXCCCCC", videoInfo);
        return videoInfo;
    }
}
