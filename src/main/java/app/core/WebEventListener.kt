package app.core

/** Hears the events of a web page that WebSessionHelper attached. */
typealias WebEventListener = EventListener2
