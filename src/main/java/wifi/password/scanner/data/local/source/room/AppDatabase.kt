/*
 * Room database with one table for WiFiConfigEntity rows; create opens it and wificonfigDao hands
 * out the access object for reads and writes.
 */
package wifi.password.scanner.data.local.source.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import wifi.password.scanner.data.entity.WiFiConfigEntity
import wifi.password.scanner.data.local.source.room.dao.WiFiConfigDao

@Database(
    entities = [
        WiFiConfigEntity::class
    ],
    version = 1
)
@TypeConverters
abstract class AppDatabase : RoomDatabase() {

    abstract fun wificonfigDao(): WiFiConfigDao

    companion object {
        /**
         * File name Room gives the database on disk; changing it opens a new, empty database.
         */
        private const val DB_FILE_NAME = "wifi-password-scanner"

        fun create(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, DB_FILE_NAME).build()
    }

}
