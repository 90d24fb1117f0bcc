package com.draritra.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EdgeEncryptionPatternUtil {
	/**
	 * Each constant matches the literal text of a regex class token such as \p{Alpha}, not a
	 * letter, so a pattern element counts as alphabetic only when it is exactly one of these four
	 * tokens.
	 */
	private static final Pattern ALPHA_PATTERN = Pattern.compile("\\\\p\\{Alpha\\}");
	private static final Pattern ALPHA_NUMERIC_PATTERN = Pattern.compile("\\\\p\\{Alnum\\}");
	private static final Pattern LOWER_PATTERN = Pattern.compile("\\\\p\\{Lower\\}");
	private static final Pattern UPPER_PATTERN = Pattern.compile("\\\\p\\{Upper\\}");

	public boolean isPatternLongEnough(int minChars, String[] pattern) {
		if (pattern.length < minChars) {
			return false;
		}
		return true;
	}

	/**
	 * Each element of pattern is one regex token for one character position.
	 */
	public boolean isPatternAllowed(String[] disallowedCharsList, String[] pattern) {
		int alphaCount = 0;
		for (String character : pattern) {
			// It contains an invalid character
			if (!isPatternCharAllowed(disallowedCharsList, character)) {
				return false;
			}
			// The character is intended to be an alpha character
			if (ALPHA_PATTERN.matcher(character).matches()
					|| ALPHA_NUMERIC_PATTERN.matcher(character).matches()
					|| LOWER_PATTERN.matcher(character).matches()
					|| UPPER_PATTERN.matcher(character).matches()) {
				alphaCount++;
			}
		}
		// A pattern made only of letter classes is rejected, and so is an empty pattern, since 0
		// equals 0.
		if (alphaCount == pattern.length) {
			return false;
		}
		return true;
	}

	public boolean isPatternCharAllowed(String[] disallowedChars, String patternChar) {

		// Copied so that adding * and + never changes the caller's array.
		List<String> disallowedCharList = new ArrayList<String>(Arrays.asList(disallowedChars));

		// * and + are special characters for regex, but we need to treat them as dissallowed chars
		disallowedCharList.add("*");
		disallowedCharList.add("+");

		// Escaped occurrences of disallowed characters are not flagged
		for(String disallowedChar: disallowedCharList) {
			// An empty entry would match at every index, so it is skipped.
			if(disallowedChar.isEmpty()){
				continue;
			}

			// Loop over all occurrences of the disallowed char in the pattern
			int index = patternChar.indexOf(disallowedChar);

			while (index != -1) {
				// Check the characters before the disallowed char to see whether it is escaped
				// NOTE: Need to check for escaped slash before disallowed char  "testing\\\."
				int escapeMatches = countConsecutiveEscapeChars(index - 1, patternChar);

				// With nothing before it, as at index 0, the count is 0, so the char is flagged.
				if (escapeMatches % 2 == 0) { // Even number of escapes means the current char is not escaped
					return false;
				}

				index++;  // Continue searching the string for more instances of the character
				if (index >= patternChar.length()) { // Stop search once we have reached the end of the string
					break;
				}
				index = patternChar.indexOf(disallowedChar, index); // Index of next instance of char
			}
		}
		return true;
	}

	public boolean doesPatternCompile(String[] pattern) {
		// Elements are compiled one by one, so an empty array passes.
		for (String character : pattern) {
			try {
				Pattern.compile(character);
			} catch (PatternSyntaxException ex) {
				return false;
			}
		}
		return true;
	}

	public boolean isSampleAllAlpha(String sample) {
		Pattern p = Pattern.compile("\\p{Alpha}");
		Matcher m = p.matcher(sample);
		int count = 0;
		while (m.find()) {
			count++;
		}
		// Only ASCII letters match \p{Alpha}, and an empty sample returns true.
		if (count == sample.length()) {
			return true;
		}
		return false;
	}

	public boolean doesPatternMatchSample(String pattern, String sample) {
		try {
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(sample);
			if (!m.find()) {
				return false;
			} else {
				// Since find returned true, check if it was the complete string
				return m.matches();
			}
		} catch (PatternSyntaxException ex) {
			return false;
		}
	}

	private int countConsecutiveEscapeChars(int startIndex, String character) {
		int escapeCount = 0;
		int charPointer = startIndex;

		// Walks left until the start of the string or the first non-backslash.
		while (charPointer != -1 && character.charAt(charPointer) == '\\') {
			escapeCount++;
			charPointer--;
		}
		return escapeCount;
	}
}
