// Stand-in for the data mapper (Coil's Mapper, renamed) that o/ResourceIdMapper.kt implements.
package o

import android.net.Uri
import coil.request.Options

interface DataMapper {
    fun map(data: Any, options: Options): Uri?
}
