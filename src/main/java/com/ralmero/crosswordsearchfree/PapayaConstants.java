/*
 * Shared constants with no behaviour: three string keys, five integer challenge IDs numbered in
 * order from 137 for kids to 141 for professional, and five string leaderboard IDs spelling the
 * same five names in lowercase.
 */
package com.ralmero.crosswordsearchfree;

public class PapayaConstants {
	
	public static final String KEY_CHALLENGE_ID = "challenge_id";
	public static final String KEY_CHALLENGE_PAYLOAD = "challenge_payload";
	public static final String KEY_CHALLENGED_TIME = "challenged_time";
	
	// CHALLENGE IDS
	public static final int CHALLENGE_KIDS_ID = 137;
	public static final int CHALLENGE_EASY_ID = 138;
	public static final int CHALLENGE_MEDIUM_ID = 139;
	public static final int CHALLENGE_HARD_ID = 140;
	public static final int CHALLENGE_PROFESSIONAL_ID = 141;
	
	// LEADERBOARD IDS
	public static final String LEADER_BOARD_EASY_ID = "easy";
	public static final String LEADER_BOARD_MEDIUM_ID = "medium";
	public static final String LEADER_BOARD_KIDS_ID = "kids";
	public static final String LEADER_BOARD_HARD_ID = "hard";
	public static final String LEADER_BOARD_PROFESSIONAL_ID = "professional";

}
