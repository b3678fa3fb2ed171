package com.jaldaro.app.ui.home.constansts;

/**
 * Whether the current user hides from the rich and charm lists (0 no, 1 yes), as last read from
 * or sent to the server. Shared by every ranking page.
 */
public class RankListParam {

    public static int rich_rank_hidden = 0;

    public static int charm_rank_hidden = 0;
}
