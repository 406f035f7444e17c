/*
 * Holds what is needed to play one video: title, URL, image URL, an m3u8 flag, an id and a state.
 * A nested VideoUrlInfo describes one URL variant by height, type, size and id. All accessors
 * store and return values unchanged.
 */
package com.video.common.bean;

public final class VideoPlayBean {
    private String imageUrl;
    /**
     * This flag is read through isM3u8() and written through setM3u8().
     */
    private boolean isM3u8;
    private String title;
    private String url;
    /**
     * id starts at 0 and state at -1, so a new bean reports state -1 until setState is called.
     */
    private int id = 0;
    private int state = -1;

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isM3u8() {
        return this.isM3u8;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setM3u8(boolean isM3u8) {
        this.isM3u8 = isM3u8;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * VideoUrlInfo is static, so it is created without a VideoPlayBean and holds no reference to
     * one; no VideoPlayBean field stores it.
     */
    public static final class VideoUrlInfo {
        private int height;
        private int id;
        private String type;
        private String url;
        /**
         * size is a long while height and id are ints, so code that reads size needs a long to
         * avoid narrowing.
         */
        private long size;

        public final int getHeight() {
            return this.height;
        }

        public final int getId() {
            return this.id;
        }

        public final long getSize() {
            return this.size;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setSize(long size) {
            this.size = size;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }
}
