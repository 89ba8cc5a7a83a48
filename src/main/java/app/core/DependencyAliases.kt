package app.core

/** Short names of the capture module's injection types, as its generated factories use them. */
typealias bhp<T> = InstanceFactory<T>
typealias bhx<T> = FieldInjector<T>
typealias bhy = InjectionScope
