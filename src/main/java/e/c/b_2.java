package e.c;

class b_2 {
}
