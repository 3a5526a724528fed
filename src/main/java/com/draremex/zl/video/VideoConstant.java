/*
 * Static demo data for a video list. It holds three parallel tables, each with a single row of ten
 * entries, where index i in every row describes the same clip: its URL, its title and its
 * thumbnail.
 */
package com.draremex.zl.video;

/** 视频列表演示数据 */
public class VideoConstant {

    /**
     * Entries are reached as [0][i]; the rows must stay the same length, or a lookup by a shared
     * index can run past the end of a shorter row.
     */
    public static String[][] videoUrls = {{
            "https://www.video-host.example/video/1.mp4",
            "https://www.video-host.example/video/2.mp4",
            "https://www.video-host.example/video/3.mp4",
            "https://www.video-host.example/video/4.mp4",
            "https://www.video-host.example/video/5.mp4",
            "https://www.video-host.example/video/6.mp4",
            "https://www.video-host.example/video/7.mp4",
            "https://www.video-host.example/video/8.mp4",
            "https://www.video-host.example/video/9.mp4",
            "https://www.video-host.example/video/10.mp4"}};

    public static String[][] videoTitles = {{
            "酒店宣传片", "客房展示", "中餐厅", "会议中心", "休闲娱乐",
            "旅游线路", "签证服务", "租车服务", "周边景点", "活动报道"}};

    public static String[][] videoThumbs = {{
            "https://www.video-host.example/thumb/1.jpg",
            "https://www.video-host.example/thumb/2.jpg",
            "https://www.video-host.example/thumb/3.jpg",
            "https://www.video-host.example/thumb/4.jpg",
            "https://www.video-host.example/thumb/5.jpg",
            "https://www.video-host.example/thumb/6.jpg",
            "https://www.video-host.example/thumb/7.jpg",
            "https://www.video-host.example/thumb/8.jpg",
            "https://www.video-host.example/thumb/9.jpg",
            "https://www.video-host.example/thumb/10.jpg"}};
}
