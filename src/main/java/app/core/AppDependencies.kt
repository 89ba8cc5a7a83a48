package app.core

/**
 * The credit score screens' dependencies, from the plugins the app registers.
 */
class AppDependencies {
    fun getCreditScoreService(): CreditScoreService =
        PluginRegistry.getInstance().getPlugin(CreditScoreService::class.java)

    companion object {
        val instance = AppDependencies()

        val repository: CreditScoreRepository
            get() = CreditScoreRestRepository(instance.getCreditScoreService())
    }
}
