// Stand-in for com.moengage.core.model.AppStatus (MoEngage): install or update of the app.
package com.moengage.core.model

enum class AppStatus {
    INSTALL,
    UPDATE
}
