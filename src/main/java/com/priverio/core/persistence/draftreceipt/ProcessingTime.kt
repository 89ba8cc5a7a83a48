/*
 * Maps processing-speed states to lowercase text labels, which toString emits and fromValue parses
 * back.
 */
package com.priverio.core.persistence.draftreceipt

enum class ProcessingTime(private val stateText: String) {
        UNKNOWN("unknown"),
        FAST("fast"),
        MEDIUM("medium"),
        SLOW("slow");

        override fun toString(): String {
            return stateText;
        }

        companion object {
            /**
             * Scans every state and matches the text case-insensitively, so "Slow" yields SLOW;
             * unmatched input returns null rather than throwing.
             */
            fun fromValue(value: String): ProcessingTime? {
                for (state in values()) {
                    if (state.stateText.equals(value, ignoreCase = true)) {
                        return state
                    }
                }
                return null
            }
        }
}
