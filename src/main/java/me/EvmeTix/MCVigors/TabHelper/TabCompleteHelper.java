/*
 * Filters a fixed set of candidate words down to those that start with the last typed argument,
 * ignoring case, for tab completion.
 */
package me.EvmeTix.MCVigors.TabHelper;

import java.util.ArrayList;
import java.util.List;

public class TabCompleteHelper {
	public static List<String> getPossibleCompletionsForGivenArgs(String[] args, String[] possibilities) {
		// Only the final argument is matched; an empty args array throws here, and an empty final
		// argument matches every candidate.
		String argumentToFindCompletionFor = args[args.length - 1];

		List<String> possibleCompletions = new ArrayList<String>();

		for (int i = 0; i < possibilities.length; i++) {
			String foundString = possibilities[i];

			// A case-insensitive prefix test, so "he" keeps "Help"; candidates shorter than the
			// typed text never match.
			if (foundString.regionMatches(true, 0, argumentToFindCompletionFor, 0,
					argumentToFindCompletionFor.length())) {
				possibleCompletions.add(foundString);
			}
		}
		return possibleCompletions;
	}
}
