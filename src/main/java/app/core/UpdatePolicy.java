/*
 * Three policies, REPLACE, KEEP and APPEND, declared as constants with no behaviour.
 */
package app.core;

public enum UpdatePolicy {
   REPLACE,

   KEEP,

   APPEND
}
