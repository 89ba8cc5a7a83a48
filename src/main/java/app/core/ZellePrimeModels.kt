package app.core

/*
 * The P2P enrolment service's requests and answers.
 */

/** A phone number or email the user's bank knows for them: type "phone" or "email". */
class CoreToken(val type: String? = null, val value: String? = null)

class FundingAccountCriteriaRequest

/** The account types the user may fund P2P payments from. */
class FundingAccountCriteriaResponse(val accountTypes: List<String>? = null)

class UserInfoRequest(val passthruValues: List<String>? = null)

/** The user's P2P enrolment: whether enrolled, with which phone and email, and the service's message. */
class UserInfoResponse(
    val message: String? = null,
    val enrolled: Boolean = false,
    val phone: String? = null,
    val email: String? = null
)

class EnrollmentEntity(val phone: String? = null, val email: String? = null, val fundingAccounts: List<String>? = null)

class EnrollmentRequest(val enrollRequest: EnrollmentEntity, val passthruValues: List<String>? = null)

class EnrollmentTokensResponse(val tokens: List<CoreToken>? = null)

/** What the welcome screen's auto-enrolment builds under its own names. */
typealias EnrollRequest = EnrollmentEntity
typealias EnrollCall = EnrollmentRequest

/** A pick list's input and its answer: the values of one type, and the one selected. */
class ZellePrimePickData(val type: String?, val options: List<String>? = null, val selectedValue: String? = null)
