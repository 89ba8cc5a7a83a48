package com.lanmetec.mbank.zelleprime.model.request

/** The P2P enrolment request, under the package the profile names it in. */
typealias EnrollmentRequest = app.core.EnrollmentRequest
