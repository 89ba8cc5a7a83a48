/*
 * Reads a JaCoCo XML coverage report and prints the report-level instruction counts, missed then
 * covered, by sliding a character window to the marker after the last package and measuring each
 * number with byte offsets.
 */
package com.priverio.inappgallery;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public class JacocoBadgeSetter {

    public static void main(String[] argds) throws Exception {

        File f = new File("/Users/sampleuser/Documents/GitHub/android-image-gallery/sensibill-in-app-gallery/build/reports/coverage/debug/report.xml");
        char[] missed = new char[20];
        char[] covered = new char[20];
        FileReader fr = null;

        try {
            fr = new FileReader(f);

            int position = 0;
            boolean read=false;
            int counter=0;
            int markerLength;
            // Window length equals the marker's 46 characters, so a match means the marker ended
            // on the current character.
            char[] temp = new char[46];

            do{
                int next = fr.read();
                if(next == -1){
                    throw new IOException("Coverage marker not found in " + f);
                }
                System.arraycopy(temp, 1, temp, 0, 45);
                temp[45] = (char) next;

                if(new String(temp).equals("</package><counter type=\"INSTRUCTION\" missed=\"")){
                    read = true;
                }
                if(read){
                    // Byte offset of the first digit, assuming one byte per character so reader
                    // and file positions agree.
                    markerLength = position+1;

                    RandomAccessFile rw = new RandomAccessFile(f,"rw");
                    rw.seek(markerLength);

                    while(rw.readByte()!='\"'){
                        counter++;
                    }
                    fr.read(missed, 0, counter);

                    // 11 covers the closing quote plus ` covered="`; with missed="123" the file
                    // pointer moves 14 past the first missed digit, while the reader skips the
                    // same 11.
                    counter=counter+11;
                    markerLength = markerLength + counter;
                    rw.seek(markerLength);
                    fr.skip(11);

                    counter=0;
                    while(rw.readByte()!='\"'){
                        counter++;
                    }
                    rw.close();
                    fr.read(covered, 0, counter);
                }

                position++;
            }while(!read);
        }
        catch (IOException e){
            throw e;
        }
        finally {
            if(fr != null){
                fr.close();
            }
        }

        // Trim drops the unused NUL slots left in the 20-character buffers.
        System.out.println(new String(missed).trim());
        System.out.println(new String(covered).trim());
    }
}
