/*
 * Reflection-based SQLite helper that maps plain objects to tables: by default a class's simple
 * name is the table name and its non-static fields are the columns. All methods share one lazily
 * opened writable database in dbTR, so transaction, the reads and writes, and then commit or
 * rollback run on the same connection. The query and write methods do not throw: they reset Error,
 * catch exceptions, store the message there and return false, null or zero. Writes go through
 * save; object queries go through the private select, which builds SQL from its arguments and
 * copies each row into a new instance by matching column names to field names.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Dal extends SQLiteOpenHelper{
    /**
     * Read by the constructor and handed to SQLiteOpenHelper, so these must be assigned before the
     * first Dal is created.
     */
    protected static int DATABASE_VERSION;
    protected static String DATABASE_PATH;
    protected static String DATABASE_NAME;
    /**
     * Connection opened on first use; a transaction begun by transaction() stays open on it until
     * commit or rollback.
     */
    private SQLiteDatabase dbTR;

    /**
     * Callers read this after a false, null or zero result to learn why the call failed.
     */
    public String Error = null;
    /**
     * save sets this to -1 first, so it stays -1 after an update or a failed insert.
     */
    public Integer InsertedID = null;

    public Dal(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
        // Foreign key enforcement is a per-connection SQLite setting, so it is switched on every
        // time a connection opens.
        db.execSQL("PRAGMA foreign_keys = ON");
    }

    public void onCreate(SQLiteDatabase db) {}

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reads a column by name and converts it to the field's type. SQL NULL is detected by
     * getString returning null: primitives then get 0 or false and wrappers get null, so an int
     * field over NULL gets 0 while an Integer field gets null. Booleans are true for any value
     * above zero, so 2 gives true and 0 or -1 give false; unlisted types are read as strings.
     */
    private Object getValue(Cursor cursor, Class<?> fieldType, String fieldName) {
        if(fieldType == long.class || fieldType == Long.class){
            return cursor.getString(cursor.getColumnIndex(fieldName)) != null ? (Object) cursor.getLong(cursor.getColumnIndex(fieldName)) : (fieldType == long.class ? 0 : null);
        }
        if(fieldType == int.class || fieldType == Integer.class){
            return cursor.getString(cursor.getColumnIndex(fieldName)) != null ? (Object) cursor.getInt(cursor.getColumnIndex(fieldName)) : (fieldType == int.class ? 0 : null);
        }
        if(fieldType == float.class || fieldType == Float.class){
            return cursor.getString(cursor.getColumnIndex(fieldName)) != null ? (Object) cursor.getFloat(cursor.getColumnIndex(fieldName)) : (fieldType == float.class ? 0 : null);
        }
        if(fieldType == double.class || fieldType == Double.class){
            return cursor.getString(cursor.getColumnIndex(fieldName)) != null ? (Object) cursor.getDouble(cursor.getColumnIndex(fieldName)) : (fieldType == double.class ? 0 : null);
        }
        if(fieldType == boolean.class || fieldType == Boolean.class){
            return cursor.getString(cursor.getColumnIndex(fieldName)) != null ? (Object) (cursor.getInt(cursor.getColumnIndex(fieldName)) > 0 ? true : false) : (fieldType == boolean.class ? false : null);
        }
        if(fieldType == byte[].class) return cursor.getBlob(cursor.getColumnIndex(fieldName));

        return cursor.getString(cursor.getColumnIndex(fieldName));
    }

    /**
     * Copies one non-null field into cv under the field's name: numbers are parsed from their
     * string form, booleans stored as 1 or 0, byte arrays as blobs and other types as their
     * toString text. Exceptions are swallowed, so a field whose conversion fails may be missing
     * from cv without failing the save.
     */
    @SuppressWarnings("ALL")
    private void getValue(Object entity, Field field, ContentValues cv){
        try {
            if(field.getType() == long.class || field.getType() == Long.class){
                if(field.get(entity).toString() == null)
                    if(field.getType() == long.class)
                        cv.put(field.getName(),0);
                    else
                        cv.putNull(field.getName());
                cv.put(field.getName(), Long.parseLong(field.get(entity).toString()));
            }else{
                if(field.getType() == int.class || field.getType() == Integer.class){
                    if(field.get(entity).toString() != null)
                        cv.put(field.getName(),Integer.parseInt(field.get(entity).toString()));
                    else{
                        if(field.getType() == int.class)
                            cv.put(field.getName(),0);
                        else
                            cv.putNull(field.getName());
                    }
                }else{
                    if(field.getType() == float.class || field.getType() == Float.class){
                        if(field.getType() == float.class)
                            cv.put(field.getName(),0);
                        else
                            cv.putNull(field.getName());
                        cv.put(field.getName(), Float.parseFloat(field.get(entity).toString()));
                    }else{
                        if(field.getType() == boolean.class || field.getType() == Boolean.class){
                            if(field.get(entity).toString() != null)
                                cv.put(field.getName(),Boolean.parseBoolean(field.get(entity).toString()) ? 1 : 0);
                            else{
                                if(field.getType() == boolean.class)
                                    cv.put(field.getName(),false);
                                else
                                    cv.putNull(field.getName());
                            }
                        }else{
                            if(field.getType() == byte[].class){
                                if(field.get(entity).toString() != null)
                                    cv.put(field.getName(),(byte[])field.get(entity));
                                else
                                    cv.putNull(field.getName());
                            }else
                                cv.put(field.getName(), field.get(entity).toString());
                        }
                    }
                }
            }
        }catch (Exception ignored){}
    }

    /**
     * With a null or empty where this inserts a row and sets InsertedID; otherwise it updates the
     * rows matched by where, raw SQL with no bound arguments. Returns true whenever nothing
     * throws, even if the update matched no rows.
     */
    private boolean save(Object entity, String where){
        Error = null; InsertedID = -1;

        // The entity class must be named exactly like its table.
        String tableName = entity.getClass().getSimpleName();
        ContentValues cv = new ContentValues();
        try {
            // The "Identity" field holds the name of the column that is not written
            String aliasName = null;
            for (Field f : entity.getClass().getDeclaredFields())
                if (f.getName().equals("Identity")){
                    aliasName = String.valueOf(f.get(entity));
                    break;
                }

            // Static fields and fields prefixed with "V_" are not columns
            for (Field f : entity.getClass().getDeclaredFields()) {
                // For example, a class Customer with a static Identity of "Id" and fields Id, Name
                // and V_Total writes only Name: Identity is static, Id is the alias and V_Total
                // has the prefix.
                if (!Modifier.isStatic(f.getModifiers())) {
                    if (!f.getName().startsWith("V_")) {
                        if (aliasName == null || !aliasName.equals(f.getName())) {
                            f.setAccessible(true);
                            // Null fields become SQL NULL, so an update overwrites stored values
                            // wherever the object's field is null.
                            if (f.get(entity) != null) getValue(entity, f, cv);
                            else cv.putNull(f.getName());
                        }
                    }
                }
            }

            if(dbTR == null) dbTR = getWritableDatabase();

            if (where == null || where.isEmpty()){
                dbTR.insertOrThrow(tableName, null, cv);
                // last_insert_rowid is per connection, so it runs on the same dbTR right after the
                // insert to get this row's id.
                InsertedID = Integer.parseInt(executeScalar("select last_insert_rowid()", int.class).toString());
                return true;
            }
            dbTR.update(tableName, cv, where, null);
            return true;
        } catch (Exception ex) {
            Error = ex.getMessage();
            return false;
        }
    }

    @SuppressWarnings("SameParameterValue")
    private <T> List<T> select(Class<T> entity, String query, String[] columns, String where, String orderBy, String tblName, int top){
        Error = null;
        Cursor cursor = null;
        if (query == null || query.isEmpty()) {
            StringBuilder colTr = new StringBuilder();
            StringBuilder colm;

            if(columns == null || columns.length == 0) colm = new StringBuilder("*");
            else{
                // For example, columns {"Id", "Name as N"} with where "Id > 5" and top 10 on
                // Customer builds: select Id,Name as N from Customer where Id > 5 LIMIT 10.
                for (String opose : columns) colTr.append(opose).append(",");
                colm = new StringBuilder(colTr.substring(0, colTr.length() - 1));
            }
            if(tblName == null || tblName.isEmpty()) tblName = entity.getSimpleName();

            query = "select " + colm + " from " + tblName +
                    (where != null && !where.isEmpty() ? " where " + where : "") +
                    (orderBy != null && !orderBy.isEmpty() ? " order by " + orderBy : "") +
                    (top > 0 ? " LIMIT " + top : "");
        }
        try{
            if(dbTR == null) dbTR = getWritableDatabase();
            cursor = dbTR.rawQuery(query, null);
            if (cursor != null) {
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // is skipped.
                cursor.moveToFirst();
                List<T> items = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    T obj = entity.newInstance();
                    // Without a column list every non-static field whose name is a result column
                    // is set; result columns without a matching field are skipped.
                    if(columns == null || columns.length <= 0) for (Field f : obj.getClass().getDeclaredFields()) {
                            if (!Modifier.isStatic(f.getModifiers()))
                                if(cursor.getColumnIndex(f.getName()) > -1) {
                                    f.setAccessible(true);
                                    f.set(obj, this.getValue(cursor, f.getType(), f.getName()));
                                }
                        }
                    else for (String colmn : columns) {
                        // An alias after a lowercase " as " names the target field; a listed
                        // column with no field of that name makes getDeclaredField throw, so the
                        // select returns null with Error set.
                        if(colmn.indexOf(" as ") > 0) colmn = colmn.split(" as ")[1].trim();
                        if(cursor.getColumnIndex(colmn) > -1) {
                            Field fld = obj.getClass().getDeclaredField(colmn);
                            fld.setAccessible(true);
                            fld.set(obj, this.getValue(cursor, fld.getType(), colmn));
                        }
                    }
                    items.add(obj);
                    cursor.moveToNext();
                }
                cursor.close();
                if (!cursor.isClosed()) cursor.close();
                return items;
            }
        } catch (Exception e) { Error = e.getMessage(); if (cursor != null && !cursor.isClosed()) cursor.close(); }
        finally { if (cursor != null && !cursor.isClosed()) cursor.close(); }
        return null;
    }

    /**
     * Marks the transaction from transaction() successful and ends it, which keeps its changes.
     */
    public void commit(){
        if(dbTR != null){
            dbTR.setTransactionSuccessful();
            dbTR.endTransaction();
        }
    }

    /**
     * entity is a table name and where raw SQL; a null where removes every row. Returns true even
     * when nothing matched.
     */
    public boolean delete(String entity, String where) {
        try {
            Error = null;
            if(dbTR == null) dbTR = getWritableDatabase();
            dbTR.delete(entity, where,null);
            return true;
        } catch (Exception e) { Error = e.getMessage(); return false; }
    }

    public boolean executeNonQuery(String query) {
        Error = null;
        try {
            if(dbTR == null) dbTR = getWritableDatabase();
            dbTR.execSQL(query);
            return true;
        } catch (Exception e) { Error = e.getMessage(); return false; }
    }

    /**
     * Returns the first column of the first row typed by fieldType. Only primitive class tokens
     * match, so Long.class falls to the string branch and returns a String. With no rows numeric
     * types give 0, boolean false, others null; for example select count(*) from Customer with
     * int.class returns an Integer.
     */
    public Object executeScalar(String query, Class<?> fieldType) {
        Error = null;
        Cursor cursor = null;
        try {
            if(dbTR == null) dbTR = getWritableDatabase();
            cursor = dbTR.rawQuery(query, null);
            Object result;
            if (cursor != null) {
                // From the initial position -1, moveToNext lands on the first row if there is one.
                cursor.moveToNext();
                if(fieldType==long.class) result = cursor.getCount() > 0 ? cursor.getLong(0) : 0;
                else if(fieldType==int.class) result = cursor.getCount() > 0 ? cursor.getInt(0) : 0;
                else if(fieldType==long.class) result =cursor.getCount() > 0 ? cursor.getLong(0) : 0;
                else if(fieldType==float.class) result = cursor.getCount() > 0 ? cursor.getFloat(0) : 0;
                else if(fieldType==boolean.class) result = cursor.getCount() > 0 ? (cursor.getInt(0) > 0 ? true : false) : false;
                else if(fieldType==byte[].class) result = cursor.getCount() > 0 ? cursor.getBlob(0) : 0;
                else result = cursor.getCount() > 0 ? cursor.getString(0) : null;
            } else result=null;
            cursor.close();
            return result;
        } catch (Exception e) { Error = e.getMessage(); return null; }
    }

    /**
     * Returns 0 both when nothing matches and on error, so Error tells the two apart.
     */
    public int getCount(String entity, String where){
        Error = null;
        Cursor cursor = null;
        int result = 0;
        String query = "select Count(*) from " + entity + (where!= null && !where.isEmpty() ? " where " + where : "");
        try {
            if(dbTR == null) dbTR = getWritableDatabase();
            cursor = dbTR.rawQuery(query, null);
            if (cursor != null){
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) { Error = e.getMessage(); return 0; }
        return result;
    }

    /**
     * Counts distinct groups as the row count of a grouped query, with groupBy used as both the
     * selected columns and the GROUP BY clause: rows for customers 1, 1 and 2 grouped by
     * CustomerId give 2.
     */
    public int getGroupByCount(String entity, String where, String groupBy){
        Error = null;
        Cursor cursor = null;
        int result = 0;
        String query = "select "+groupBy+" from " + entity + (where!= null && !where.isEmpty() ? " where " + where : "") + " group by " + groupBy;
        try {
            if(dbTR == null) dbTR = getWritableDatabase();
            cursor = dbTR.rawQuery(query, null);
            if (cursor != null) result = cursor.getCount();
            cursor.close();
        } catch (Exception e) { Error = e.getMessage(); return 0; }
        return result;
    }

    public boolean insert(Object entity){
        return save(entity, null);
    }

    public Object Max(String table, String fld, Class<?> fieldType){
        return Max(table, fld, null, fieldType);
    }

    /**
     * Converts max(fld) by fieldType the same way executeScalar does.
     */
    public Object Max(String table, String fld, String where, Class<?> fieldType){
        Error = null;
        Cursor cursor = null;
        try {
            if(dbTR == null) dbTR = getWritableDatabase();
            cursor = dbTR.rawQuery("SELECT max(" + fld + ") FROM " + table + (where!= null && !where.isEmpty() ? " WHERE " + where : ""), null);
            Object result;
            if (cursor != null) {
                cursor.moveToNext();
                if(fieldType==long.class) result = cursor.getCount() > 0 ? cursor.getLong(0) : 0;
                else if(fieldType==int.class) result = cursor.getCount() > 0 ? cursor.getInt(0) : 0;
                else if(fieldType==long.class) result =cursor.getCount() > 0 ? cursor.getLong(0) : 0;
                else if(fieldType==float.class) result = cursor.getCount() > 0 ? cursor.getFloat(0) : 0;
                else if(fieldType==boolean.class) result = cursor.getCount() > 0 ? (cursor.getInt(0) > 0 ? true : false) : false;
                else if(fieldType==byte[].class) result = cursor.getCount() > 0 ? cursor.getBlob(0) : 0;
                else result = cursor.getCount() > 0 ? cursor.getString(0) : null;
            } else result=null;
            cursor.close();
            return result;
        } catch (Exception e) {Error = e.getMessage(); return null;}
    }

    /**
     * The cursor is returned already on its first row, so the caller reads that row before calling
     * moveToNext and must close the cursor.
     */
    public Cursor select(String query) {
        Error = null;

        try {
            if(dbTR == null) dbTR = getWritableDatabase();
            Cursor cur = dbTR.rawQuery(query, null);
            if (cur != null) {
                cur.moveToNext();
                return cur;
            }
        } catch (Exception e) {Error = e.getMessage();}
        return null;
    }

    public <T> List<T> select(Class<T> entity, String where){
        return select(entity,null,null,where,null,null, 0);
    }

    /**
     * A non-empty query ignores top; only a null or empty query builds select * from the class's
     * table with a LIMIT of top.
     */
    public <T> List<T> select(Class<T> entity, String query, int top){
        return select(entity,query,null,null,null,null, top);
    }

    public <T> List<T> select(Class<T> entity, String where, String orderBy){
        return select(entity, null, null, where, orderBy, null, 0);
    }

    public <T> List<T> select(Class<T> entity, String[] columns){
        return select(entity, null, columns, null, null, null, 0);
    }

    public <T> List<T> select(Class<T> entity, String[] columns, String where){
        return select(entity, null, columns, where, null, null, 0);
    }

    public <T> List<T> select(Class<T> entity, String[] columns, String where, String orderBy){
        return select(entity, null, columns, where, orderBy, null, 0);
    }

    public <T> List<T> select(Class<T> entity, String[] columns, String where, String orderBy, int top){
        return select(entity, null, columns, where, orderBy, null, top);
    }

    /**
     * Reads tblName instead of the class's own table, mapping matching columns onto entity's
     * fields.
     */
    public <T> List<T> selectByTable(Class<T> entity, String tblName){
        return select(entity, null, null, null, null, tblName, 0);
    }

    public <T> List<T> selectByTable(Class<T> entity, String tblName, String where){
        return select(entity, null, null, where, null, tblName, 0);
    }

    public <T> List<T> selectByTable(Class<T> entity, String tblName, String where, String orderBy){
        return select(entity, null, null, where, orderBy, tblName, 0);
    }

    public <T> List<T> selectByTable(Class<T> entity, String tblName, String[] columns){
        return select(entity, null, columns, null, null, tblName, 0);
    }

    public <T> List<T> selectByTable(Class<T> entity, String tblName, String[] columns, String where){
        return select(entity, null, columns, where, null, tblName, 0);
    }

    public <T> List<T> selectByTable(Class<T> entity, String tblName, String[] columns, String where, String orderBy){
        return select(entity, null, columns, where, orderBy, tblName, 0);
    }

    /**
     * Every later call on this Dal runs inside this transaction until commit or rollback on the
     * same instance.
     */
    public SQLiteDatabase transaction(){
        if(dbTR == null) dbTR = getWritableDatabase();
        dbTR.beginTransaction();
        return dbTR;
    }

    public boolean update(Object entity, String where){
        return save(entity, where);
    }

    /**
     * Ends the transaction without marking it successful, so its changes are discarded.
     */
    public void rollback(){
        if(dbTR != null) dbTR.endTransaction();
    }
}
