/*
 * Package-private marker interface that declares no methods.
 */
package app.core;

interface ContentMarker {
}
