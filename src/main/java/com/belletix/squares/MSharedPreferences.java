/*
 * Wraps two private SharedPreferences files of the activity. The score file holds current moves,
 * current score and per-mode best scores as ints. The settings file holds the tutorial, sound and
 * vibration flags and a Base64 string of per-mode best-score state. Each call fetches the file
 * from the activity again, and each setter writes one key and commits synchronously. The
 * best-score keys are used in both files, as an int in one and a string in the other, so each
 * accessor must stay with its own file. Missing keys fall back to 0 for counters, false for the
 * tutorial and true for sound and vibration.
 */
package com.belletix.squares;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.belletix.enums.TypeOfGame;

public class MSharedPreferences {
	public static final String currentMoves = "current_moves";
	public static final String currentScore = "current_score";

	public static final String bestScoreKeyTimeMode = "score_time";
	public static final String bestScoreKeyMovementsMode = "score_movements";
	public static final String bestScoreKeySurvivalMode = "score_survival";

	public static final String scoreSaveName = "score_save";
	public static final String settingsState = "settings_state";
	public static final String soundState = "sound_state";
	public static final String vibrateState = "vibrate_state";
	public static final String tutorialState = "tutorial_state";
	
	GameActivity activity;
	MSecurity sec;

	public MSharedPreferences(GameActivity activity) {
		this.activity = activity;
		sec = new MSecurity();
	}

	// ---------------------------
	// SHARED PREFERENCES PUBLIC
	// ---------------------------
	private SharedPreferences getScorePreferences() {
		return activity.getSharedPreferences(scoreSaveName,
				Context.MODE_PRIVATE);

	}

	public int getCurrentMoves() {
		SharedPreferences saves = getScorePreferences();
		return saves.getInt(currentMoves, 0);
	}

	public void setCurrentMoves(int moves) {
		SharedPreferences saves = getScorePreferences();
		Editor editor = saves.edit();
		editor.putInt(currentMoves, moves);
		editor.commit();
	}

	/**
	 * A mode outside the three cases returns 0.
	 */
	public int getBestScore(TypeOfGame gameType) {
		SharedPreferences saves = getScorePreferences();
		int res = 0;

		switch (gameType) {
		case TimeMode:
			res = saves.getInt(bestScoreKeyTimeMode, 0);
			break;
		case MovementMode:
			res = saves.getInt(bestScoreKeyMovementsMode, 0);
			break;
		case SurvivalMode:
			res = saves.getInt(bestScoreKeySurvivalMode, 0);
			break;
		}

		return res;
	}

	public void setBestScore(int gameScore, TypeOfGame gameType) {
		SharedPreferences saves = getScorePreferences();
		Editor editor = saves.edit();

		// A mode outside the three cases commits an empty edit.
		switch (gameType) {
		case TimeMode:
			editor.putInt(bestScoreKeyTimeMode, gameScore);
			break;
		case MovementMode:
			editor.putInt(bestScoreKeyMovementsMode, gameScore);
			break;
		case SurvivalMode:
			editor.putInt(bestScoreKeySurvivalMode, gameScore);
			break;
		}
		editor.commit();
	}

	public int getBestScoreState(TypeOfGame gameType) {
		SharedPreferences saves = getSettingsPreferences();
		// The state is kept in Base64, as setBestScoreState writes it; "MA==" is "0".
		String res = "MA==";

		switch (gameType) {
		case TimeMode:
			res = saves.getString(bestScoreKeyTimeMode, "MA==");
			break;
		case MovementMode:
			res = saves.getString(bestScoreKeyMovementsMode, "MA==");
			break;
		case SurvivalMode:
			res = saves.getString(bestScoreKeySurvivalMode, "MA==");
			break;
		}
		// The decoded bytes are read as a decimal string, so the caller of setBestScoreState must
		// pass the text of a number, such as the bytes of "42", for the read to succeed. Other
		// content makes Integer.valueOf throw NumberFormatException.
		return  Integer.valueOf(new String(Base64.decode(res, Base64.DEFAULT)));
	}

	public void setBestScoreState(byte[] state, TypeOfGame gameType) {
		SharedPreferences saves = getSettingsPreferences();
		Editor editor = saves.edit();

		// Encoding and decoding both use the DEFAULT flags, so the stored string round-trips.
		String saveThis = Base64.encodeToString(state, Base64.DEFAULT);
		
		switch (gameType) {
		case TimeMode:
			editor.putString(bestScoreKeyTimeMode, saveThis);
			break;
		case MovementMode:
			editor.putString(bestScoreKeyMovementsMode, saveThis);
			break;
		case SurvivalMode:
			editor.putString(bestScoreKeySurvivalMode, saveThis);
			break;
		}
		editor.commit();
	}

	public int getCurrentScoreState() {
		SharedPreferences saves = getScorePreferences();
		return saves.getInt(currentScore, 0);
	}

	/**
	 * The current score is stored as a plain int in the score file, unlike the encoded per-mode
	 * state.
	 */
	public void setCurrentScoreState(int state) {
		SharedPreferences saves = getScorePreferences();
		Editor editor = saves.edit();
		editor.putInt(currentScore, state);
		editor.commit();
	}

	// ---------------------------
	// SHARED PREFERENCES SETTINGS
	// ---------------------------
	private SharedPreferences getSettingsPreferences() {
		return activity.getSharedPreferences(settingsState,
				Context.MODE_PRIVATE);
	}

	/**
	 * Get and set tutorialState
	 */
	public boolean getTutorialState() {
		// Defaults to false, so a fresh install starts with the tutorial.
		return getSettingsPreferences().getBoolean(tutorialState, false);
	}

	public void setTutorialState(boolean state) {
		SharedPreferences saves = getSettingsPreferences();
		Editor editor = saves.edit();
		editor.putBoolean(tutorialState, state);
		editor.commit();
	}
	
	
	/**
	 * Get and set soundState
	 */
	public boolean getSoundState() {
		// Sound and vibration default to on until they are explicitly turned off.
		return getSettingsPreferences().getBoolean(soundState, true);
	}

	public void setSoundState(boolean state) {
		SharedPreferences saves = getSettingsPreferences();
		Editor editor = saves.edit();
		editor.putBoolean(soundState, state);
		editor.commit();
	}

	/**
	 * Get and set vibrateState
	 */
	public boolean getVibrateState() {
		return getSettingsPreferences().getBoolean(vibrateState, true);
	}

	public void setVibrateState(boolean state) {
		SharedPreferences saves = getSettingsPreferences();
		Editor editor = saves.edit();
		editor.putBoolean(vibrateState, state);
		editor.commit();
	}
	


}
