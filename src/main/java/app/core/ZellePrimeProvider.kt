package app.core

/**
 * The P2P enrolment service's calls and its dashboard page, made on the calling thread.
 */
interface ZellePrimeProvider {
    fun accountFundingCriteria(request: FundingAccountCriteriaRequest): FundingAccountCriteriaResponse
    fun userInfo(request: UserInfoRequest): UserInfoResponse
    fun enrollment(request: EnrollmentRequest): UserInfoResponse
    fun updateUserInfo(request: EnrollmentRequest): UserInfoResponse
    fun enrollmentTokens(): EnrollmentTokensResponse
    fun dashboard(): String
}
