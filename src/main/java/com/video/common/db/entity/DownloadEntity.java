/*
 * Holds one download's record in memory: a download URL fixed at construction, plus mutable
 * progress figures (state, percent, bytes, content length, speed), the video and episode it
 * belongs to, artwork addresses, playback progress and the local file path. Every other field is
 * read and written through plain final getters and setters that do no checking. Callers therefore
 * own the consistency between related values such as bytesDownloaded, contentLength and
 * percentDownloaded. equals and hashCode are not overridden, so two instances with the same URL
 * compare as different objects.
 */
package com.video.common.db.entity;

public final class DownloadEntity {


    /**
     * Final and assigned only by the constructor, with no setter, so the URL stays the same for
     * the object's whole lifetime; it is null if the caller passes null.
     */
    private final String downloadUrl;

    /**
     * Plain int whose values are neither interpreted nor range-checked in this class.
     */
    private int state;

    /**
     * Stored as given; this class never derives it from bytesDownloaded and contentLength, so
     * callers must update all three together.
     */
    private float percentDownloaded;

    private long bytesDownloaded;

    private String episodeName;//剧集名称

    private String videoName;// 视频名称(具体影视剧名称)

    private long contentLength;

    /**
     * Gets the same fixed default here and again in the constructor, so a new instance never
     * starts with null unless setSourceWebUrl is later given null.
     */
    private String sourceWebUrl = "vimeo";//视频URL域名

    private int videoId;// 具体影视剧id

    private String albumImage;// 影视剧具体封面图片

    private int episodeIndex;//剧集索引

    /**
     * Boxed Integer defaulting to 0, but setCategory accepts null, so getCategory can return null
     * and unboxing that result would throw NullPointerException.
     */
    private Integer category = 0;//所属分类

    private boolean isSelected;

    private String image;//下载个体图片地址

    private long playProgress;//播放到的进度

    private long speed;//下载速度

    private long albumTotalLength;//电影/剧集总时长

    private int albumCount;//专辑个数
    private String filePath;

    private int downloadHeight;

    private int dlVersion;
    public final int getAlbumCount() {
        return this.albumCount;
    }

    public final String getAlbumImage() {
        return this.albumImage;
    }

    public final long getAlbumTotalLength() {
        return this.albumTotalLength;
    }

    public final long getBytesDownloaded() {
        return this.bytesDownloaded;
    }

    public final Integer getCategory() {
        return this.category;
    }

    public final long getContentLength() {
        return this.contentLength;
    }

    public final int getDlVersion() {
        return this.dlVersion;
    }

    public final int getDownloadHeight() {
        return this.downloadHeight;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final int getEpisodeIndex() {
        return this.episodeIndex;
    }

    public final String getEpisodeName() {
        return this.episodeName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getImage() {
        return this.image;
    }

    public final float getPercentDownloaded() {
        return this.percentDownloaded;
    }

    public final long getPlayProgress() {
        return this.playProgress;
    }

    public final String getSourceWebUrl() {
        return this.sourceWebUrl;
    }

    public final long getSpeed() {
        return this.speed;
    }

    public final int getState() {
        return this.state;
    }

    public final int getVideoId() {
        return this.videoId;
    }

    public final String getVideoName() {
        return this.videoName;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public final void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public final void setAlbumTotalLength(long albumTotalLength) {
        this.albumTotalLength = albumTotalLength;
    }

    public final void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public final void setCategory(Integer category) {
        this.category = category;
    }

    public final void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public final void setDlVersion(int dlVersion) {
        this.dlVersion = dlVersion;
    }

    public final void setDownloadHeight(int downloadHeight) {
        this.downloadHeight = downloadHeight;
    }

    public final void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public final void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setPercentDownloaded(float percentDownloaded) {
        this.percentDownloaded = percentDownloaded;
    }

    public final void setPlayProgress(long playProgress) {
        this.playProgress = playProgress;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setSourceWebUrl(String sourceWebUrl) {
        this.sourceWebUrl = sourceWebUrl;
    }

    public final void setSpeed(long speed) {
        this.speed = speed;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public final void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    @Override
    public String toString() {
        // Builds a single-line dump of the fields for logging; sourceWebUrl is the only value
        // wrapped in quotes.
        return "DownloadEntity(downloadUrl=" + this.downloadUrl + ", state=" + this.state + ", percentDownloaded=" + this.percentDownloaded + ", bytesDownloaded=" + this.bytesDownloaded + ", episodeName=" + this.episodeName + ", videoName=" + this.videoName + ", contentLength=" + this.contentLength + ", sourceWebUrl='" + this.sourceWebUrl + "', videoId=" + this.videoId + ", albumImage=" + this.albumImage + ", episodeIndex=" + this.episodeIndex + ", category=" +
                this.category + ", image=" + this.image + ", playProgress=" + this.playProgress + ", speed=" + this.speed + ", albumTotalLength=" + this.albumTotalLength + ", albumCount=" + this.albumCount + ", isSelected=" + this.isSelected + ", dlVersion=" + this.dlVersion + ", filePath=" + this.filePath + ')';
    }

    /**
     * Only the URL is required; the body reassigns the same defaults the field initializers
     * already set, every other primitive number starts at 0, the remaining strings start at null
     * and isSelected starts false.
     */
    public DownloadEntity(String downloadUrl) {
        super();
        this.downloadUrl = downloadUrl;
        this.sourceWebUrl = "vimeo";
        this.category = 0;
    }
}
