// Stand-in for Datadog's dd-trace-api trace configuration (com.datadog.trace.api.Config), which is not
// served here. It holds the one flag the code reads.
package com.datadog.trace.api

class Config {
    var AudioAttributesCompatParcelizer: Boolean = false
}
