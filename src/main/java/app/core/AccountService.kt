package app.core

/** The account service that the P2P dashboard refreshes the transfer accounts through. */
typealias AccountService = AsyncWorkRepository
