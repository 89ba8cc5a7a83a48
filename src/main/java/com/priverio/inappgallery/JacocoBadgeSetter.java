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
        FileReader fr;

        try {
            fr = new FileReader(f);

            int position = 0;
            boolean read=false;
            int counter=0;
            int markerLength;

            // Slides forward one position per pass until the marker is found.
            do{
                char[] temp = new char[50];
                // 46 is the length of the marker string compared below.
                fr.read(temp, position, 46);

                if(temp.toString().equals("</package><counter type=\"INSTRUCTION\" missed=\"")){
                    read = true;
                }
                if(read){
                    // Offset just past the marker, where the missed value begins.
                    markerLength = position+46;

                    RandomAccessFile rw = new RandomAccessFile(f,"rw");
                    rw.seek(markerLength);

                    // Counts the characters up to the closing quote to get the value's length.
                    while(rw.readChar()!='\"'){
                        counter++;
                    }
                    fr.read(missed, markerLength, counter);

                    counter=counter+12;
                    markerLength = markerLength + counter;
                    rw.seek(markerLength);

                    counter=0;
                    while(rw.readChar()!='\"'){
                        counter++;
                    }
                    fr.read(covered, markerLength,counter);
                }

                position++;
            }while(!read);
        }
        catch (IOException ignored){}

        System.out.println(missed.toString());
        System.out.println(covered.toString());
    }
}
