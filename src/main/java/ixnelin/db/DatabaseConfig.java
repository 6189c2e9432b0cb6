/*
 * Keeps database connection settings and two detection flags in one shared instance backed by a
 * Properties object read from and written to "../database.config". load() copies the read
 * properties into fields, each setter updates both its field and the property, and store() writes
 * every property back to the file.
 */
package ixnelin.db;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class DatabaseConfig {

    private String sqlHost;
    private String sqlDB;
    private String sqlUser;
    private String sqlPassword;
    private Properties prop;
    private FileInputStream configFile;
    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static DatabaseConfig dbConfig = null;
    private String detectTeams;
    private String detectPlaying;

    public DatabaseConfig() {
        prop = new Properties();
        try {
            // The file is opened here but only read in load(), which closes it. Without the file,
            // or after the first load, a load adds nothing.
            configFile = new FileInputStream("../database.config");
        } catch (FileNotFoundException ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * Missing keys leave the four connection fields null, while the flags fall back to "false".
     */
    public void load() {
        try {
            //Lade aus der config datei
            if (configFile != null) {
                prop.load(configFile);
                configFile.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        sqlHost = prop.getProperty("Host");
        sqlDB = prop.getProperty("DB");
        sqlUser = prop.getProperty("User");
        sqlPassword = prop.getProperty("Password");
        // The flags go through their setters, which also put the default back into prop, so a
        // later store() writes DetectPlaying and DetectTeams even when the file lacks them.
        setDetectPlaying(prop.getProperty("DetectPlaying", "false"));
        setDetectTeams(prop.getProperty("DetectTeams", "false"));
    }

    public void store() {
        try {
            // Overwrites the whole file with all current properties; try-with-resources closes the
            // stream even when writing fails.
            try (FileOutputStream out = new FileOutputStream("../database.config")) {
                prop.store(out, null);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; it does not call
     * load(), so the getters return null until a caller does.
     */
    public static synchronized DatabaseConfig getInstance() {
        if (null == dbConfig) {
            dbConfig = new DatabaseConfig();
        }
        return dbConfig;
    }

    public String getSqlDB() {
        return sqlDB;
    }

    /**
     * Properties rejects null values, so passing null here sets the field and then throws
     * NullPointerException.
     */
    public void setSqlDB(String sqlDB) {
        this.sqlDB = sqlDB;
        prop.setProperty("DB", sqlDB);
    }

    public String getSqlHost() {
        return sqlHost;
    }

    public void setSqlHost(String sqlHost) {
        this.sqlHost = sqlHost;
        prop.setProperty("Host", sqlHost);
    }

    public String getSqlPassword() {
        return sqlPassword;
    }

    public void setSqlPassword(String sqlPassword) {
        this.sqlPassword = sqlPassword;
        prop.setProperty("Password", sqlPassword);
    }

    public String getSqlUser() {
        return sqlUser;
    }

    /**
     * The match ignores case, so "TRUE" counts and any other text is false; before load() the
     * field is null and this call throws.
     */
    public boolean isDetectTeams() {
        return detectTeams.equalsIgnoreCase("true");
    }

    public boolean isDetectPlaying() {
        return detectPlaying.equalsIgnoreCase("true");
    }

    public void setSqlUser(String sqlUser) {
        this.sqlUser = sqlUser;
        prop.setProperty("User", sqlUser);
    }

    public void setDetectTeams(String detectTeams) {
        this.detectTeams = detectTeams;
        prop.setProperty("DetectTeams", detectTeams);
    }

    public void setDetectPlaying(String detectPlaying) {
        this.detectPlaying = detectPlaying;
        prop.setProperty("DetectPlaying", detectPlaying);
    }
}
