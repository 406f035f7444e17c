/*
 * Carries one play source's id, a down value and its episode list, and orders sources by how many
 * episodes they hold.
 */
package com.video.common.db.entity;

import java.util.ArrayList;

public class PlayInfoResponse implements Comparable<PlayInfoResponse> {
    public int id;
    public int down;
    public ArrayList<EpisodesResponse> episodes;

    @Override
    public int compareTo(PlayInfoResponse playInfoResponse) {
        // A null argument or a null episode list on either side counts as equal; otherwise 12
        // versus 8 episodes gives 4, so the longer list sorts later.
        if(episodes == null || playInfoResponse == null || playInfoResponse.episodes == null){
            return 0;
        }
        return episodes.size() - playInfoResponse.episodes.size();
    }
}
