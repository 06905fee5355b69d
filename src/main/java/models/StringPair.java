/*
 * Mutable pair of two strings, both null until set; implementing Serializable lets an instance
 * pass through Java serialization.
 */
package models;

import java.io.Serializable;

 public class StringPair implements Serializable {
     private String first;
     private String second;

     public String getSecond() {
         return second;
     }

     public String getFirst() {
         return first;
     }

     public void setSecond(String second) {
         this.second = second;
     }

     public void setFirst(String first) {
         this.first = first;
     }
 }
