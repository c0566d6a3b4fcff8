/*
 * Language-string DAO using the reflected table name LanguageStringRoom, which SQLite matches to
 * languageStringRoom case-insensitively.
 */
package com.dalrarel.common.persistence.db.room.dao.language

import androidx.room.Dao
import com.dalrarel.common.persistence.db.room.dao.SupportDAO
import com.dalrarel.common.persistence.db.room.entity.LanguageStringRoom

@Dao
abstract class LanguageStringDAOImpl : SupportDAO<LanguageStringRoom>(), ILanguageStringDAO {

}
